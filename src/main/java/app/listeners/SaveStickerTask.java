/*
 * Writes the sticker bitmap to a fixed PNG in app-private storage, then starts an asynchronous
 * FFmpegKit export. The export pads the selected video to a 9:16 frame and overlays the PNG,
 * scaled to that frame, in the centre. The output path goes into MainActivity.outputFile for the
 * share step. The session carries ActivityCallback, the shared FfmpegLogHandler and
 * ExportProgressCallback. If the PNG cannot be written, no export starts.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.Toast;

import com.arthenica.ffmpegkit.AsyncFFmpegExecuteTask;
import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.cyletia.Christmas.Video.Maker.with.music.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;

 public final class SaveStickerTask implements Runnable {
	public final MainActivity activity;
    public final Bitmap bitmap;
	@Override
	public final void run() {
		final MainActivity mainActivity = this.activity;
		final Bitmap bitmap =this.bitmap;
		Objects.requireNonNull(mainActivity);
		File mFolder2 = new File(mainActivity.getFilesDir() + "/BirthdayStatus/Sticker/");
		if (!mFolder2.exists()) {
			final boolean isDir = mFolder2.mkdirs();
			System.out.println("isDir  " + isDir);
		}
		// One fixed name, so each save replaces the previous sticker, which is deleted first.
		final File file = new File(mFolder2.getAbsolutePath(), "Sticker.png");

		if (file.exists()) {
			final boolean isDelete = file.delete();
			mainActivity.setFinishOnTouchOutside(isDelete);
		}
		try {
			final FileOutputStream fos = new FileOutputStream(file);
			try {
				// PNG is lossless, so Android ignores the quality value 90.
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
				fos.flush();
			} finally {
				fos.close();
			}
		} catch (Exception ep) {
			ep.printStackTrace();
			// Without its overlay nothing is exported: the save ends as a failed export does.
			mainActivity.runOnUiThread(() -> {
				mainActivity.dialog.dismiss();
				Toast.makeText(mainActivity.getApplicationContext(), "Creating Name Video Fail", Toast.LENGTH_SHORT).show();
			});
			return;
		}

		// Create the output folder in the public Movies directory

		File mFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + "/ChristmasVideos");
		if (!mFolder.exists()) {
			// mkdirs also creates the public Movies directory, so it need not already
			// exist.
			final boolean isDir = mFolder.mkdirs();
			System.out.println("isDir  " + isDir);
		}
		// The millisecond timestamp gives each export its own name in the folder.
		mainActivity.outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + "/ChristmasVideos" + "/" + System.currentTimeMillis() + ".mp4");

		// pad keeps width iw and sets height 2*trunc(iw*16/9/2), an even 9:16 height (iw 720 gives
		// 2*640 = 1280), with the video centred. scale2ref scales the sticker to the padded size,
		// and overlay centres it. -y overwrites, and "0:a?" maps audio only if the source has any.
		final String[] complexCommand = {"-y", "-i", mainActivity.videoPath, "-i", file.getAbsolutePath(),
				"-filter_complex", "[0:v]pad=iw:2*trunc(iw*16/9/2):(ow-iw)/2:(oh-ih)/2[v0];[1:v][v0]scale2ref[v1][v0];[v0][v1]overlay=x=(W-w)/2:y=(H-h)/2[v]",
				"-pix_fmt", "yuv420p", "-map", "[v]", "-map", "0:a?", "-q:v", "2", mainActivity.outputFile.getAbsolutePath()};

		// Build the session and run it asynchronously on the FFmpegKit executor
		final ActivityCallback completeCallback = new ActivityCallback(mainActivity);
		final FfmpegLogHandler logHandler = FfmpegLogHandler.INSTANCE;
		final ExportProgressCallback exportCallback = new ExportProgressCallback(mainActivity);
		final FFmpegSession session = new FFmpegSession(complexCommand, completeCallback, logHandler, exportCallback);
		// Adds the session to FFmpegKit's session history before it is submitted.
		FFmpegKitConfig.addSession(session);

		// The Future is kept on the session; run() returns without waiting for the export.
		session.future =FFmpegKitConfig.asyncExecutorService.submit(new AsyncFFmpegExecuteTask(session));
	}
	public SaveStickerTask(final MainActivity activity, final Bitmap bitmap){
		this.activity=activity;
		this.bitmap=bitmap;
    }
}
