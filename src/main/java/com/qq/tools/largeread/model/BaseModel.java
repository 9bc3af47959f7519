/*
 * Holds one record of loosely related text fields and loads lists of such records from bundled
 * JSON assets. Each static loader reads one named asset through AssetReader, and Gson then turns
 * the text, which must be a JSON array of objects, into a list of BaseModel. Gson matches object
 * keys to field names exactly, so a key that a file lacks leaves its field null, or false for
 * isChoose. The loaders share no state and can be called in any order, and each builds its own
 * Gson.
 */
package com.qq.tools.largeread.model;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import app.model.AssetReader;

/**
 * Every field has a plain getter and setter with no checks, and which fields carry data depends on
 * the asset the record came from.
 */
public class BaseModel implements Serializable{

	/**
	 * Java serialization compares this value when it reads an instance back, so changing it makes
	 * earlier serialized copies unreadable.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	private String title;
	private String content;
	private String author;
	/**
	 * Gson fills this from a JSON key spelled isChoose; in this class, only setChoose changes it
	 * afterwards.
	 */
	private boolean isChoose;
	private String pic;
	private String type;
	private String story;
	private String idiom;
	private String translation;
	private String start;
	private String end;
	private String name;
	private String intro;
	private String site;
	private String representative;
	private String paraphrase;
	public String getAuthor() {
		return author;
	}
	public String getContent() {
		return content;
	}
	public String getEnd() {
		return end;
	}
	public String getId() {
		return id;
	}
	public String getIdiom() {
		return idiom;
	}
	public String getIntro() {
		return intro;
	}
	public String getName() {
		return name;
	}
	public String getParaphrase() {
		return paraphrase;
	}
	public String getPic() {
		return pic;
	}
	public String getRepresentative() {
		return representative;
	}
	public String getSite() {
		return site;
	}
	public String getStart() {
		return start;
	}
	public String getStory() {
		return story;
	}
	public String getTitle() {
		return title;
	}
	public String getTranslation() {
		return translation;
	}
	public String getType() {
		return type;
	}
	public boolean isChoose() {
		return isChoose;
	}
	public void setAuthor(String author) {
		this.author = author;
	}
	public void setChoose(boolean isChoose) {
		this.isChoose = isChoose;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setEnd(String end) {
		this.end = end;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIdiom(String idiom) {
		this.idiom = idiom;
	}
	public void setIntro(String intro) {
		this.intro = intro;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setParaphrase(String paraphrase) {
		this.paraphrase = paraphrase;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public void setRepresentative(String representative) {
		this.representative = representative;
	}
	public void setSite(String site) {
		this.site = site;
	}
	public void setStart(String start) {
		this.start = start;
	}
	public void setStory(String story) {
		this.story = story;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setTranslation(String translation) {
		this.translation = translation;
	}
	public void setType(String type) {
		this.type = type;
	}
	public static List<BaseModel> getGuShiList(Activity activity){
		// The anonymous TypeToken subclass keeps the element type that erasure would drop, so Gson
		// builds BaseModel objects rather than maps.
		Type type = new TypeToken<List<BaseModel>>() {}.getType();
		List<BaseModel> list = new ArrayList<BaseModel>();
		Gson converter = new Gson();
		// If the asset text is null or empty, fromJson returns null, so the caller gets null
		// instead of a list.
		String gushi = AssetReader.readAssetFile(activity, "gushi.json");
		// The result is unchecked; its safety rests on the TypeToken above matching List<BaseModel>.
		list = converter.fromJson(gushi, type);
		return list;
	}
	/**
	 * Same steps as getGuShiList, reading the second.json asset.
	 */
	public static List<BaseModel> getSecondList(Activity activity){
		Type type = new TypeToken<List<BaseModel>>() {}.getType();
		List<BaseModel> list = new ArrayList<BaseModel>();
		Gson converter = new Gson();
		String json = AssetReader.readAssetFile(activity, "second.json");
		list = converter.fromJson(json, type);
		return list;
	}
	/**
	 * Same steps, reading team.json.
	 */
	public static List<BaseModel> getTeamList(Activity activity){
		Type type = new TypeToken<List<BaseModel>>() {}.getType();
		List<BaseModel> list = new ArrayList<BaseModel>();
		Gson converter = new Gson();
		String json = AssetReader.readAssetFile(activity, "team.json");
		list = converter.fromJson(json, type);
		return list;
	}
	/**
	 * Same steps, reading flower_type.json; malformed JSON makes Gson throw JsonSyntaxException to
	 * the caller.
	 */
	public static List<BaseModel> getFlowerTypeList(Activity activity){
		Type type = new TypeToken<List<BaseModel>>() {}.getType();
		List<BaseModel> list = new ArrayList<BaseModel>();
		Gson converter = new Gson();
		String json = AssetReader.readAssetFile(activity, "flower_type.json");
		list = converter.fromJson(json, type);
		return list;
	}
}
