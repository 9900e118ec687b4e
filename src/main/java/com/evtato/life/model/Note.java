/*
 * Holds one note's id, type, title, content and time, set and read without checks. toString prints
 * each field under a notes_ label.
 */
package com.evtato.life.model;

/**
 * 笔记
 */
public final class Note {

	/**
	 * id
	 */
	private int id;

	/**
	 * 时间
	 */
	private Long time;

	/**
	 * 标题
	 */
	private String title;

	/**
	 * 类型
	 */
	private int type;

	/**
	 * 内容
	 */
	private String content;

	public final int getId() {
		return id;
	}

	public final void setId(final int id) {
		this.id = id;
	}

	/**
	 * time is a boxed Long, so null is accepted. A caller that unboxes getTime to long would then
	 * throw a NullPointerException.
	 */
	public final void setTime(final Long time) {
		this.time = time;
	}

	public final void setTitle(final String title) {
		this.title = title;
	}

	public final int getType() {
		return type;
	}

	public final void setContent(final String content) {
		this.content = content;
	}

	public final void setType(final int type) {
		this.type = type;
	}

	public final String getTitle() {
		return title;
	}

	public final String getContent() {
		return content;
	}

	public final Long getTime() {
		return time;
	}

	@Override
	public final String toString() {
		return "notes_content [notes_id=" + id + ", notes_type=" + type
				+ ", notes_title=" + title + ", notes_content=" + content
				+ ", notes_time=" + time + "]";
	}
}
