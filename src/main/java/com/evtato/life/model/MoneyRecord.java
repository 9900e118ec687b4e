/*
 * Holds one income or expense record with getters and setters that store values unchanged.
 * toString prints each field under a money_ label, e.g. inOut as money_ioro.
 */
package com.evtato.life.model;

/**
 * 收支记录
 */
public final class MoneyRecord {

	/**
	 * 类型
	 */
	private int type;

	/**
	 * 标注
	 */
	private String note;

	/**
	 * 金额
	 */
	private float num;

	/**
	 * 收入或支出
	 */
	private int inOut;

	/**
	 * id
	 */
	private int id;

	/**
	 * 日期
	 */
	private long date;

	public final int getId() {
		return id;
	}

	/**
	 * The amount is a float, so large or fractional sums can be rounded when stored here.
	 */
	public final void setNum(final float num) {
		this.num = num;
	}

	public final void setId(final int id) {
		this.id = id;
	}

	public final void setDate(final long date) {
		this.date = date;
	}

	public final void setNote(final String note) {
		this.note = note;
	}

	/**
	 * The meaning of each inOut value is not fixed here, and any int is accepted.
	 */
	public final int getInOut() {
		return inOut;
	}

	public final void setInOut(final int inOut) {
		this.inOut = inOut;
	}

	public final int getType() {
		return type;
	}

	public final void setType(final int type) {
		this.type = type;
	}

	public final String getNote() {
		return note;
	}

	public final float getNum() {
		return num;
	}

	public final long getDate() {
		return date;
	}

	@Override
	public final String toString() {
		return "Money [money_id=" + id + ", money_ioro=" + inOut
				+ ", money_type=" + type + ", money_note=" + note
				+ ", money_num=" + num + ", money_date=" + date + "]";
	}
}
