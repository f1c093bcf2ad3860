/*
 * Installs itself as the process-wide default handler and keeps the one it replaced. On a crash it
 * writes the trace to a timestamped file, starts the report screen, then passes the crash to the
 * earlier handler. init must be called with a context before any crash.
 */
package com.dravadex.magfan.utils;

import android.content.Context;
import android.content.Intent;

import com.dravadex.magfan.MagFanApplication;
import com.dravadex.magfan.activity.CrashReportActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Default uncaught-exception handler: writes the trace under getCrashLogDir(), opens the crash
 * screen, then hands over to the previous handler.
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {

	private static CrashReporter instance;

	private Context context;
	private Thread.UncaughtExceptionHandler previous;

	public static synchronized CrashReporter getInstance() {
		if (instance == null) {
			instance = new CrashReporter();
		}
		return instance;
	}

	public void init(Context context) {
		this.context = context;
		previous = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	public void uncaughtException(Thread thread, Throwable ex) {
		try {
			StringWriter trace = new StringWriter();
			ex.printStackTrace(new PrintWriter(trace));
			FileOutputStream out = new FileOutputStream(new File(MagFanApplication.getCrashLogDir(), System.currentTimeMillis() + ".log"));
			out.write(trace.toString().getBytes("utf-8"));
			out.close();
			// NEW_TASK is required to start an activity from a context that is not an activity.
			context.startActivity(new Intent(context, CrashReportActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs even when writing the log or starting the screen failed, so the earlier handler
		// always gets the crash.
		if (previous != null) {
			previous.uncaughtException(thread, ex);
		}
	}
}
