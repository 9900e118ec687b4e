package com.evtato.life.model;

import java.util.List;

/**
 * 快递查询结果
 */
public final class ExpressDelivery {

	/**
	 * 状态
	 */
	private int status;

	/**
	 * 错误代码
	 */
	private int errCode;

	/**
	 * 消息提示
	 */
	private String message;

	/**
	 * 查询列表数据
	 */
	private List data;

	/**
	 * 快递单号
	 */
	private String mailNo;

	/**
	 * 快递公司
	 */
	private String expTextName;

	/**
	 * 
	 * @return 状态码
	 */
	public final int getStatus() {
		return status;
	}

	/**
	 * 
	 * @param statusV
	 *            状态码
	 */
	public final void setStatus(final int statusV) {
		this.status = statusV;
	}

	/**
	 * 
	 * @param msg
	 *            消息提示
	 */
	public final void setMessage(final String msg) {
		message = msg;
	}

	/**
	 * 
	 * @param dataV
	 *            查询列表数据
	 */
	public final void setData(final List dataV) {
		// The list reference is stored as given, so later changes by the caller show through
		// getData.
		this.data = dataV;
	}

	/**
	 * 
	 * @return 错误代码
	 */
	public final int getErrCode() {
		// errCode and status stay 0 until set, so 0 cannot tell "unset" from a real zero code.
		return errCode;
	}

	/**
	 * 
	 * @param errCodeV
	 *            错误代码
	 */
	public final void setErrCode(final int errCodeV) {
		this.errCode = errCodeV;
	}

	/**
	 * 
	 * @param numV
	 *            快递单号
	 */
	public final void setMailNo(final String numV) {
		mailNo = numV;
	}

	/**
	 * 
	 * @return 提示信息
	 */
	public final String getMessage() {
		return message;
	}

	/**
	 * 
	 * @param expTextNameV
	 *            快递公司名称
	 */
	public final void setExpTextName(final String expTextNameV) {
		this.expTextName = expTextNameV;
	}

	/**
	 * 
	 * @return 查询结果列表数组
	 */
	public final List getData() {
		return data;
	}

	/**
	 * Holds one parcel-tracking query result. mailNo and expTextName have only setters and appear
	 * only in toString. data is a raw List whose element type is not fixed here, so callers must
	 * cast elements themselves.
	 */
	@Override
	public final String toString() {
		return "Kuaidi [status=" + status + ", errCode=" + errCode
				+ ", message=" + message + ", data=" + data + ", mailNo="
				+ mailNo + ", expTextName=" + expTextName + "]";
	}
}
