// Stand-in for FFmpegKit's AsyncFFmpegExecuteTask (com.arthenica.ffmpegkit): runs a session, then its complete callback.
package com.arthenica.ffmpegkit;

public class AsyncFFmpegExecuteTask implements Runnable {
    private final FFmpegSession session;

    public AsyncFFmpegExecuteTask(FFmpegSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        FFmpegKitConfig.ffmpegExecute(session);
        if (session.completeCallback != null) session.completeCallback.apply(session);
    }
}
