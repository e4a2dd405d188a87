/*
 * Binds BaseDao to User, storing the context and table name user_users.
 */
package com.zaldetor.base.dao;

import android.content.Context;

import com.zaldetor.base.model.User;

public class UserDao extends BaseDao<User>{
	public UserDao(Context context) {
		this.context = context;
		this.tableName = "user_users";
	}
	
}
