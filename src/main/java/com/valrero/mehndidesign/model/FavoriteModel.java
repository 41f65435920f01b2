/*
 * Holds one favorite. Its id is used by ConfirmDeleteListener to delete it from FavoriteDatabase,
 * and FavoritesAdapter loads the thumbnailUrl from its JSON row. equals is not overridden, so list
 * removals match only the same instance.
 */
package com.valrero.mehndidesign.model;

import java.io.Serializable;

import org.json.JSONObject;

public class FavoriteModel implements Serializable {
	private static final String TAG = FavoriteModel.class.getSimpleName();
	private String id;
	private String type;
	private JSONObject row;

	public FavoriteModel(String id, String type, JSONObject row) {
		this.id = id;
		this.type = type;
		this.row = row;
	}

	public String getId() {
		return id;
	}

	public JSONObject getRow() {
		return row;
	}

	@Override
	public String toString() {
		return "FavoriteModel{" +
				"id='" + id + '\'' +
				", type='" + type + '\'' +
				", row=" + row +
				'}';
	}
}
