/*
 * Plain data holder for a game map's details: identifiers, name, MD5, screen schema, thumbnails,
 * creator nickname and head image URL, and play and collect counts. Every field is a public String
 * with a matching getter and setter, so callers can read or write it either way. Nothing is
 * validated or defaulted, so any unset field stays null.
 */
package com.tallatra.skycastle.plugin.im.dao;

public class GameContent {
	
	public String mapId;
	public String mapName;
	/**
	 * Stored as given; nothing here computes this value or checks it against the map.
	 */
	public String mapMd5;
	public String mapScreenSchema;
	public String thumb;
	
	public String mapCreateUserNickName;
	public String mapCreateUserHeadUrl;
	/**
	 * The counts are kept as text, so callers must parse them before doing arithmetic, and should
	 * expect null or non-numeric values.
	 */
	public String playNum;
    public String collectNum;
    public String thumb270x153;
	
	public String getMapId() {
		return mapId;
	}
	public void setMapId(String mapId) {
		this.mapId = mapId;
	}
	public String getMapName() {
		return mapName;
	}
	public void setMapName(String mapName) {
		this.mapName = mapName;
	}
	public String getMapMd5() {
		return mapMd5;
	}
	public void setMapMd5(String mapMd5) {
		this.mapMd5 = mapMd5;
	}
	public String getMapScreenSchema() {
		return mapScreenSchema;
	}
	public void setMapScreenSchema(String mapScreenSchema) {
		this.mapScreenSchema = mapScreenSchema;
	}
	public String getThumb() {
		return thumb;
	}
	public void setThumb(String thumb) {
		this.thumb = thumb;
	}
	public String getMapCreateUserNickName() {
		return mapCreateUserNickName;
	}
	public void setMapCreateUserNickName(String mapCreateUserNickName) {
		this.mapCreateUserNickName = mapCreateUserNickName;
	}
	public String getMapCreateUserHeadUrl() {
		return mapCreateUserHeadUrl;
	}
	public void setMapCreateUserHeadUrl(String mapCreateUserHeadUrl) {
		this.mapCreateUserHeadUrl = mapCreateUserHeadUrl;
	}
	public String getPlayNum() {
		return playNum;
	}
	public void setPlayNum(String playNum) {
		this.playNum = playNum;
	}
	public String getCollectNum() {
		return collectNum;
	}
	public void setCollectNum(String collectNum) {
		this.collectNum = collectNum;
	}
	public String getThumb270x153() {
		return thumb270x153;
	}
	public void setThumb270x153(String thumb270x153) {
		this.thumb270x153 = thumb270x153;
	}
	
	
	
}
