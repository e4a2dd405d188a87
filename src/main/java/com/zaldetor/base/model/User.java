/*
 * Plain holder for a user's id, name, phone, password and tenderNum, filled through setters.
 * BaseApplicationTest saves one with BaseApplication.saveUserInfo and reads tenderNum back as
 * getUserIsNew. The Integer fields stay null until set.
 */
package com.zaldetor.base.model;

/**
 * 用户
 */
public class User {
	private Integer userId;
	private String userName;
	private String phone;
	private String password;
	private Integer tenderNum;

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Integer getTenderNum() {
		return tenderNum;
	}

	public void setTenderNum(Integer tenderNum) {
		this.tenderNum = tenderNum;
	}
}
