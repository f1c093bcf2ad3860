/*
 * Shows CollectActivity's empty view when the offline favorites read returned nothing.
 */
package com.dravadex.magfan.activity;

final class LocalLoadEmptyRunnable implements Runnable {

    final LoadMagazinesThread task;

    LocalLoadEmptyRunnable(LoadMagazinesThread task) {
        this.task = task;
    }

    @Override
    public void run() {
        CollectActivity.showEmptyView(task.activity);
    }

}
