// Stand-in for FFmpegKitConfig (com.arthenica.ffmpegkit): hands the arguments on to Debian's ffmpeg binary (no shell).
package com.arthenica.ffmpegkit;

import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegKitConfig {
    private static final String FFMPEG = "ffmpeg";
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    /** Executor of the async runs. */
    public static final ExecutorService asyncExecutorService = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "ffmpeg");
        t.setDaemon(true);
        return t;
    });

    /** Adds the session to the history (no history is kept here). */
    public static void addSession(FFmpegSession session) {
    }

    /**
     * Runs ffmpeg with the session's arguments and waits for it: each output line goes to the log callback, each
     * progress time ("time=HH:MM:SS.ss") to the statistics callback, and the exit code becomes the return code.
     */
    public static void ffmpegExecute(FFmpegSession session) {
        // Runs the ffmpeg program found on the PATH as a separate process, not FFmpegKit's bundled
        // native library, so a missing binary ends the session as FAILED.
        session.state = SessionState.RUNNING;
        List<String> command = new ArrayList<>();
        command.add(FFMPEG);
        command.addAll(Arrays.asList(session.arguments));
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            process.getOutputStream().close();
            Reader in = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8);
            StringBuilder line = new StringBuilder();
            // ffmpeg ends progress lines with '\r', other lines with '\n'.
            for (int c = in.read(); ; c = in.read()) {
                if (c != -1 && c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                if (line.length() > 0) onLine(session, line.toString());
                line.setLength(0);
                if (c == -1) break;
            }
            session.returnCode = new ReturnCode(process.waitFor());
            session.state = SessionState.COMPLETED;
        } catch (Exception e) {
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            session.failStackTrace = trace.toString();
            session.state = SessionState.FAILED;
        }
    }

    private static void onLine(FFmpegSession session, String line) {
        if (session.logCallback != null) session.logCallback.apply(new Log(line));
        Matcher m = TIME.matcher(line);
        if (session.statisticsCallback != null && m.find()) {
            double seconds = (Integer.parseInt(m.group(1)) * 60 + Integer.parseInt(m.group(2))) * 60 + Double.parseDouble(m.group(3));
            session.statisticsCallback.apply(new Statistics((int) Math.round(seconds * 1000)));
        }
    }
}
