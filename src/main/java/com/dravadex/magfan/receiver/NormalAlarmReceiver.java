/*
 * On each alarm, records the current hour in preferences, then keeps the broadcast open with
 * goAsync while a background thread asks PushApi for the first page and shows its first entry.
 * finish must run on every path, which is why it sits after the catch.
 */
package com.dravadex.magfan.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dravadex.magfan.base.api.PushApi;
import com.dravadex.magfan.utils.PrefsHelper;
import com.dravadex.magfan.vo.PageInfo;
import com.dravadex.magfan.vo.PushVO;

import java.util.Calendar;

/**
 * MainActivity's repeating alarm: stores the hour it ran in as "mHour", then posts today's push
 * message as a notification, fetched off the main thread.
 */
public class NormalAlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// The application context outlives this onReceive call, and the thread still needs it.
		final Context app = context.getApplicationContext();
		new PrefsHelper(app).putInt("mHour", Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
		// goAsync keeps the broadcast pending until finish, so the network call can end before the
		// receiver is done.
		final PendingResult result = goAsync();
		new Thread() {
			public void run() {
				try {
					PageInfo<PushVO> page = PushApi.getPushList(0);
					if (page != null && page.getList() != null && !page.getList().isEmpty()) {
						showPush(app, page.getList().get(0));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				result.finish();
			}
		}.start();
	}

	private static void showPush(Context context, PushVO push) {
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder = new Notification.Builder(context);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// From Android O a notification needs a channel; creating one with an existing id
			// changes nothing.
			nm.createNotificationChannel(new NotificationChannel("push", "Push", NotificationManager.IMPORTANCE_DEFAULT));
			builder.setChannelId("push");
		}
		Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		builder.setSmallIcon(context.getApplicationInfo().icon).setContentTitle(push.getTitle())
				.setContentText(push.getContent()).setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE));
		// Fixed id 1, so each new push replaces the previous notification.
		nm.notify(1, builder.build());
	}
}
