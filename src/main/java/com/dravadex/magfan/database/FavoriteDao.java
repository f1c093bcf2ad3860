/*
 * Reads, adds and deletes rows of the favorite table, opening the database from DatabaseHelper on
 * each call and closing it in finally. Failures are printed and swallowed, so reads may return an
 * empty or partial list and writes fail silently. Rows are read back as MagazineVO, with
 * description mapped to intro and title to articleTitle.
 */
package com.dravadex.magfan.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.dravadex.magfan.vo.FavoriteVO;
import com.dravadex.magfan.vo.MagazineVO;

import java.util.ArrayList;

public final class FavoriteDao {
	private DatabaseHelper dbHelper;
	
	public FavoriteDao(DatabaseHelper dbHelper) {
		this.dbHelper = dbHelper;
	}
	
	public final ArrayList<MagazineVO> getAllFavorites() {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = null;
		ArrayList<MagazineVO> favoriteVOList = new ArrayList<MagazineVO>();
		String sql = "SELECT mag_id,article_id,mag_name,description,img,title FROM favorite";
		try {
			cursor = db.rawQuery(sql, null);
			if (cursor!=null) {
				if(cursor.getCount()>0){
					int i=0;
					// Rows are visited by absolute position from 0 to getCount()-1, in the table's
					// scan order with no sorting.
					while(i<cursor.getCount()){
						cursor.moveToPosition(i);
						MagazineVO magazine = new MagazineVO();
						int magId = cursor.getInt(0);
						int articleId = cursor.getInt(1);
						String magName = cursor.getString(2);
						String intro = cursor.getString(3);
						String img = cursor.getString(4);
						String articleTitle = cursor.getString(5);
						magazine.setMagId(magId);
						magazine.setArticleId(articleId);
						magazine.setMagName(magName);
						magazine.setIntro(intro);
						magazine.setImg(img);
						magazine.setArticleTitle(articleTitle);
						
						favoriteVOList.add(magazine);
						
						i++;
					}
				}
			} 
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			if(cursor!=null){
				cursor.close();
			}
			if(db!=null){
				db.close();
			}
		}
		return favoriteVOList;
	}
	
	/**
	 * 通过articleID删除
	 */
	public final void deleteByArticleId(int articleId){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// Every row with this article_id is removed, including duplicates left by repeated
		// addFavorite calls.
		String sql = "DELETE FROM favorite WHERE article_id ="+articleId;
		try {
			db.execSQL(sql);
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if(db!=null){
				db.close();
			}
		}
	}

	/**
	 * No duplicate check is made, so adding the same article twice stores two rows; id is left out
	 * so SQLite assigns it.
	 */
	public final void addFavorite(FavoriteVO favorite) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("mag_id", favorite.getMagId());
		cv.put("article_id", favorite.getArticleId());
		cv.put("mag_name", favorite.getMagName());
		cv.put("description", favorite.getDescription());
		cv.put("img", favorite.getImg());
		cv.put("title", favorite.getTitle());
		try {
			db.insert("favorite", null, cv);
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if(db!=null){
				db.close();
			}
		}
	}

	public final ArrayList<String> getFavoriteArticleIds() {
		Cursor cursor = null;
		ArrayList<String> idList = new ArrayList<String>();
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String sql = "SELECT article_id FROM favorite";
		try {
			cursor = db.rawQuery(sql, null);
			if (cursor!=null) {
				if(cursor.getCount()>0) {
					int i = 0;
					while(i< cursor.getCount()) {
						cursor.moveToPosition(i);
						// Ids are returned as decimal strings, for example article_id 1024 becomes
						// "1024".
						idList.add(String.valueOf(cursor.getInt(0)));
						i++;
					}
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			if(cursor!=null){
				cursor.close();
			}
			if(db!=null){
				db.close();
			}
		}
		return idList;
	}
	  
}
