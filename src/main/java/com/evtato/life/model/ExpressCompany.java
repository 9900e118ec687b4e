/*
 * Holds one courier company's id, code and name with unchecked setters. id has no getter and is
 * shown only by toString.
 */
package com.evtato.life.model;

/**
 * 快递公司
 * 
 */
public final class ExpressCompany {
	/**
	 * id
	 */
	private int id;

	/**
	 * 代码
	 */
	private String code;

	/**
	 * 快递名称
	 */
	private String name;

	public final String getCode() {
		return code;
	}

	public final void setCode(final String code) {
		this.code = code;
	}

	public final void setId(final int id) {
		this.id = id;
	}

	public final String getName() {
		return name;
	}

	public final void setName(final String nameV) {
		this.name = nameV;
	}

	@Override
	public final String toString() {
		return "Kuaidicom [id=" + id + ", code=" + code + ", name=" + name
				+ "]";
	}

}
