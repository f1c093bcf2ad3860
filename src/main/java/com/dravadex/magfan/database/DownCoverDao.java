/*
 * Reads and writes DownCover rows, each identified by its integer date, and maps them to ADSlideVO
 * by column position. Methods open the database from the shared DatabaseHelper and close it before
 * returning, so no connection is held between calls. Writes go through the static LOCK, while
 * reads are not synchronized. saveOrUpdate inserts a new row or, when the date already exists,
 * changes only its state through updateDownloadState. State 3 marks a finished download: it stamps
 * the finish time and is the only state findLatestByLocation returns.
 */
package com.dravadex.magfan.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dravadex.magfan.vo.ADSlideVO;

import java.util.ArrayList;
import java.util.Vector;

public final class DownCoverDao {

	/**
	 * Any object can serve as a monitor; because it is static, it serializes writes from all
	 * DownCoverDao instances in the process.
	 */
	private static final byte[] LOCK =  new byte[0];

	private DatabaseHelper dbHelper;

	public DownCoverDao(DatabaseHelper dbHelper) {
		this.dbHelper = dbHelper;
	}

	/**
	 * Returns null when no row has this date; otherwise all fourteen selected columns are copied
	 * in select order, with index 6 being state.
	 */
	private ADSlideVO findByDate(int date){
		SQLiteDatabase db = this.dbHelper.getWritableDatabase();
		StringBuilder sql = new StringBuilder();
		sql.append("select date , title , type , image , link , pixel , state , location ");
		sql.append(", categoryid , articleid , zip , id , notifyId , indexImg ");
		sql.append("from DownCover where date =").append(date);
		Cursor cursor = null;
		ADSlideVO vo = null;
		try {
			cursor = db.rawQuery(sql.toString(), null);
			if (cursor==null){
				return vo;
			}
			if (cursor.getCount()<=0){
				return vo;
			}
			
			// A fresh cursor sits before the first row, so one moveToNext lands on it; date is the
			// primary key, so at most one row matches.
			cursor.moveToNext();
			vo = new ADSlideVO();
			vo.setDate(cursor.getInt(0));
			vo.setTitle(cursor.getString(1));
			vo.setType(cursor.getInt(2));
			vo.setImage(cursor.getString(3));
			vo.setLink(cursor.getString(4));
			vo.setPixel(cursor.getString(5));
			vo.setDownloadState(cursor.getInt(6));
			vo.setLocation(cursor.getInt(7));
			vo.setCategoryid(cursor.getInt(8));
			vo.setArticleid(cursor.getInt(9));
			vo.setZip(cursor.getString(10));
			vo.setId(cursor.getString(11));
			vo.setDownloadNotifyId(cursor.getInt(12));
			vo.setIndexImg(cursor.getString(13));
		} finally {
			if (null!=cursor){
				cursor.close();
			}
			if (null!=db){
				db.close();
			}
		}
		return  vo;
	}
	
	public final int getDownloadStateByDate(int date){
		SQLiteDatabase db = this.dbHelper.getWritableDatabase();
		StringBuilder sql = new StringBuilder();
		sql.append("select state from DownCover where date=").append(date);
		Cursor cursor = null;
		// 0 is returned both for a missing row and for a stored state of 0, so a caller cannot
		// tell the two apart from this value.
		int state = 0;
		try {
			cursor = db.rawQuery(sql.toString(), null);
			if (cursor==null){
				return state;
			}
			if (cursor.getCount()<=0){
				return state;
			}
			cursor.moveToFirst();
			state = cursor.getInt(0);
		} finally {
			if (null!=cursor){
				cursor.close();
			}
			if (null!=db){
				db.close();
			}
		}
		return  state;
	}
	
	public final ArrayList<Integer> getAllDates(){
		ArrayList<Integer> list = new ArrayList<Integer>();
		SQLiteDatabase db = this.dbHelper.getWritableDatabase();
		Cursor cursor = null;
		try {
			// No ORDER BY is applied, so callers should not rely on the order of the dates.
			cursor = db.rawQuery("select date from DownCover", null);
			if (cursor==null){
				return list;
			}
			if (cursor.getCount()<=0){
				return list;
			}
			
			while(cursor.moveToNext()){
				list.add(cursor.getInt(0));
			}
		} finally {
			if (null!=cursor){
				cursor.close();
			}
			if (null!=db){
				db.close();
			}
		}
		return  list;
	}
	
	public final Vector<ADSlideVO> findByStates(int[] states){
		Vector<ADSlideVO> coverData = new Vector<ADSlideVO>();
		SQLiteDatabase db = this.dbHelper.getWritableDatabase();
		StringBuilder sql = new StringBuilder();
		sql.append("select date , title , type , image , link , pixel , state , location ,");
		sql.append(" categoryid , articleid , zip , id , notifyId ,indexImg from DownCover  ");
		// A null or empty array adds no filter, so every row is returned.
		if (states!=null && states.length> 0){
			sql.append(" where state in ( ");
			StringBuffer sb = new StringBuffer("");
			for (int v:states){
				sb.append(v+" ,");
			}
			// Each value is written as "v ,", so the trailing comma is cut off: states {1, 3}
			// build "1 ,3 ," and produce where state in ( 1 ,3  ).
			sql.append(sb.substring(0, sb.length() - 1));
			sql.append(" ) ");
		
		}
		sql.append(" order by date desc ");
		Cursor cursor=db.rawQuery(sql.toString(), null);
		if (cursor!=null){
			try{
				if (cursor.getCount()>0){
					while (cursor.moveToNext()) {
						ADSlideVO vo = new ADSlideVO();
						vo.setDate(cursor.getInt(0));
						vo.setTitle(cursor.getString(1));
						vo.setType(cursor.getInt(2));
						vo.setImage(cursor.getString(3));
						vo.setLink(cursor.getString(4));
						vo.setPixel(cursor.getString(5));
						vo.setDownloadState(cursor.getInt(6));
						vo.setLocation(cursor.getInt(7));
						vo.setCategoryid(cursor.getInt(8));
						vo.setArticleid(cursor.getInt(9));
						vo.setZip(cursor.getString(10));
						vo.setId(cursor.getString(11));
						vo.setDownloadNotifyId(cursor.getInt(12));
						vo.setIndexImg(cursor.getString(13));
						coverData.add(vo);
					}
				}
			}finally {
				cursor.close();
				cursor = null;
				// db is set to null here so the close after this block runs only when rawQuery
				// returned a null cursor.
				if(db!=null){
					db.close();
					db = null;
				}
			}
		}
		if(db!=null){
			db.close();
		}
		return  coverData;
		
	}
	
	// Sets the download state; state 3 also stamps downloadFinishTime
	public final void updateDownloadState(int date,int state){
		synchronized (LOCK) {
			// For state 3 and date 20 this builds "update DownCover set state=3 ,
			// downloadFinishTime=datetime() where date=20"; SQLite's datetime() with no argument
			// gives the current UTC time as text.
			String sql = new StringBuilder().append("update DownCover set state=").append(state)
											.append(state==3?" , downloadFinishTime=datetime()":"")
											.append( " where date=").append(date).toString();
			SQLiteDatabase db = this.dbHelper.getWritableDatabase();
			try {
				db.execSQL(sql);
			} catch (Exception e) {
				// Failures are printed and swallowed, so the caller gets no signal that the state
				// was not saved.
				e.printStackTrace();
			} finally {
				if(db!=null){
					db.close();
					db = null;
				}
			}
		}
	}
	
	public final void saveOrUpdate(ADSlideVO adSlideVO){
		// When a row with this date already exists, only its state is written and every other
		// field of adSlideVO is ignored.
		ADSlideVO tmpVO = findByDate(adSlideVO.getDate());
		if(tmpVO!=null){
			this.updateDownloadState(adSlideVO.getDate(),adSlideVO.getDownloadState());
		}else{
			try {
				synchronized (LOCK) {
					SQLiteDatabase db = this.dbHelper.getWritableDatabase();
					ContentValues values = new ContentValues();
					values.put("date", adSlideVO.getDate());
					values.put("title", adSlideVO.getTitle());
					values.put("type", adSlideVO.getType());
					values.put("image", adSlideVO.getImage());
					values.put("link", adSlideVO.getLink());
					values.put("pixel", adSlideVO.getPixel());
					values.put("state", adSlideVO.getDownloadState());
					values.put("location", adSlideVO.getLocation());
					values.put("categoryid", adSlideVO.getCategoryid());
					values.put("articleid", adSlideVO.getArticleid());
					values.put("zip", adSlideVO.getZip());
					values.put("id", adSlideVO.getId());
					values.put("notifyId", adSlideVO.getDownloadNotifyId());
					// New rows get the current epoch milliseconds as text, whatever their state,
					// while updateDownloadState writes datetime() text, so this column holds both
					// formats.
					values.put("downloadFinishTime", ""+System.currentTimeMillis());
					values.put("indexImg", adSlideVO.getIndexImg());
					db.insert("DownCover", null, values);
					if(db!=null){
						db.close();
						db = null;
					}
				}
			} catch (Exception e) { 
				e.printStackTrace();
			}
		}
	}
	
	public final ADSlideVO findLatestByLocation(int location){
		SQLiteDatabase db = this.dbHelper.getWritableDatabase();
		StringBuffer sql = new StringBuffer();
		// This select has eleven columns and leaves out state, location and notifyId, so the
		// indices below differ from findByDate and those three fields are not set on the result.
		sql.append("select date,title,type,image,link,pixel,categoryid,articleid,zip,id,indexImg ");
		sql.append("FROM DownCover where location = ").append(location);
		sql.append(" and state = ");
		// Only finished rows (state 3) qualify, and limit 1 after sorting by date descending keeps
		// the newest, or null when none match.
		sql.append(3).append(" order by date desc limit 1");
		Cursor cursor = null;
		ADSlideVO vo = null;
		try {
			cursor = db.rawQuery(sql.toString(), null);
			if (cursor==null){
				return vo;
			}
			if (cursor.getCount()<=0){
				return vo;
			}
			
			cursor.moveToNext();
			vo = new ADSlideVO();
			vo.setDate(cursor.getInt(0));
			vo.setTitle(cursor.getString(1));
			vo.setType(cursor.getInt(2));
			vo.setImage(cursor.getString(3));
			vo.setLink(cursor.getString(4));
			vo.setPixel(cursor.getString(5));
			vo.setCategoryid(cursor.getInt(6));
			vo.setArticleid(cursor.getInt(7));
			vo.setZip(cursor.getString(8));
			vo.setId(cursor.getString(9));
			vo.setIndexImg(cursor.getString(10));
		} finally {
			if (null!=cursor){
				cursor.close();
			}
			if (null!=db){
				db.close();
			}
		}
		return  vo;
	}
}
