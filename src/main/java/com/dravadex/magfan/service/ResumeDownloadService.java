/*
 * Queues each start command on a single worker thread, so slide downloads run one after another. A
 * task is marked in progress, then its zip is saved to the temp cover dir, unpacked into a folder
 * named by the slide's date, deleted and marked done. The broadcast then asks for the next zip
 * whether or not this one succeeded.
 */
package com.dravadex.magfan.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dravadex.magfan.MagFanApplication;
import com.dravadex.magfan.base.net.client.NetClient;
import com.dravadex.magfan.database.DatabaseHelper;
import com.dravadex.magfan.database.DownCoverDao;
import com.dravadex.magfan.vo.ADSlideVO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads a slide's cover zip ("TaskVO", downloadUrl) and unzips it into
 * getNewCoverDir()/<date>/; DownCover state 1 while downloading, 3 when done. Each task ends
 * with one "getnextzip" broadcast, so the next slide follows.
 */
public class ResumeDownloadService extends Service {

	private final ExecutorService executor = Executors.newSingleThreadExecutor();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		// The intent must carry the TaskVO extra; START_NOT_STICKY means a killed service is not
		// restarted to redeliver it.
		final ADSlideVO task = intent.getExtras().getParcelable("TaskVO");
		executor.execute(new Runnable() {
			public void run() {
				download(task);
				// stopSelf with this start id stops the service only if no later start command has
				// arrived.
				stopSelf(startId);
			}
		});
		return START_NOT_STICKY;
	}

	private void download(ADSlideVO task) {
		DownCoverDao dao = new DownCoverDao(new DatabaseHelper(this));
		task.setDownloadState(1);
		dao.saveOrUpdate(task);
		try {
			File zip = new File(MagFanApplication.getTempCoverDir(), task.getDate() + ".zip");
			NetClient.save(task.getDownloadUrl(), zip);
			unzip(zip, new File(MagFanApplication.getNewCoverDir(), String.valueOf(task.getDate())));
			zip.delete();
			// State 3 is set only when both the download and the unzip succeed; on failure the
			// task stays at 1.
			dao.updateDownloadState(task.getDate(), 3);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Intent next = new Intent("book_download_state_broadcast_intent_filter");
		next.putExtra("getnextzip", "next");
		// Sent on failure too, so one bad zip does not stop the chain.
		sendBroadcast(next);
	}

	private static void unzip(File zip, File dir) throws IOException {
		ZipInputStream in = new ZipInputStream(new FileInputStream(zip));
		try {
			for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
				File file = new File(dir, entry.getName());
				if (entry.isDirectory()) {
					file.mkdirs();
					continue;
				}
				// Parent folders are made for entries whose directories are not listed earlier in
				// the zip.
				file.getParentFile().mkdirs();
				FileOutputStream out = new FileOutputStream(file);
				byte[] buffer = new byte[8192];
				for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
					out.write(buffer, 0, n);
				}
				// in.read returns -1 at the end of the current entry, not the whole zip, so each
				// file is closed and the loop moves on.
				out.close();
			}
		} finally {
			in.close();
		}
	}
}
