// Stand-in for Huawei ML Kit's MLImageSegmentationSetting (com.huawei.hms.mlsdk.imgseg).
package com.huawei.hms.mlsdk.imgseg;

public class MLImageSegmentationSetting {
    /** Any type, scene and exactness is taken; the stand-in analyser uses none of them. */
    public static class Factory {
        public Factory setAnalyzerType(int analyzerType) {
            return this;
        }

        public Factory setScene(int scene) {
            return this;
        }

        public Factory setExact(boolean exact) {
            return this;
        }

        public MLImageSegmentationSetting create() {
            return new MLImageSegmentationSetting();
        }
    }
}
