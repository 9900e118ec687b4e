/*
 * Holds one almanac day record as plain fields with getters and setters that store values
 * unchanged, without checks. id and date have setters but no getters, so they can be read back
 * only through toString. toString prints each field under an hl_ label, e.g. yi as hl_y and
 * zhiChong as hl_zc.
 */
package com.evtato.life.model;

public final class Almanac {

	/**
	 * 宜
	 */
	private String yi;

	/**
	 * 冲煞
	 */
	private String clash;

	/**
	 * 提示
	 */
	private String tips;

	/**
	 * 忌
	 */
	private String ji;

	/**
	 * 日期
	 */
	private int date;

	/**
	 * 冲
	 */
	private String chong;

	/**
	 * 煞
	 */
	private String sha;

	/**
	 * id
	 */
	private int id;

	/**
	 * 值冲
	 */
	private String zhiChong;

	public final String getYi() {
		return yi;
	}

	public final void setYi(final String yi) {
		this.yi = yi;
	}

	public final void setId(final int id) {
		this.id = id;
	}

	public final String getJi() {
		return ji;
	}

	public final void setJi(final String ji) {
		this.ji = ji;
	}

	public final void setDate(final int date) {
		this.date = date;
	}

	public final String getChong() {
		return chong;
	}

	public final void setChong(final String chong) {
		this.chong = chong;
	}

	public final String getSha() {
		return sha;
	}

	public final void setSha(final String sha) {
		this.sha = sha;
	}

	public final String getClash() {
		return clash;
	}

	public final void setClash(final String clash) {
		this.clash = clash;
	}

	public final String getZhiChong() {
		return zhiChong;
	}

	public final void setZhiChong(final String zhiChong) {
		this.zhiChong = zhiChong;
	}

	public final String getTips() {
		return tips;
	}

	public final void setTips(final String tips) {
		this.tips = tips;
	}

	@Override
	public final String toString() {
		// Unset String fields print as null, because string concatenation accepts null references.
		return "Huangli [hl_id=" + id + ", hl_date=" + date + ", hl_y=" + yi
				+ ", hl_j=" + ji + ", hl_c=" + chong + ", hl_s=" + sha
				+ ", hl_ch=" + clash + ", hl_zc=" + zhiChong + ", hl_ts="
				+ tips + "]";
	}
}
