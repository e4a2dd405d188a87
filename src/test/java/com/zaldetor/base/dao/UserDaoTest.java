/*
 * Robolectric tests for the DAO mapping used by UserDao and BaseDao, with a small DealDao over the
 * nested Deal bean. They check four things: JSON keys fill bean fields whatever their case or
 * underscores, a JSON array becomes a list in order, getEntity reads a named object from a server
 * reply, and cursor columns fill fields by name. In the cursor case, text is converted to Integer,
 * Date or Double, and null cells leave the old value.
 */
package com.zaldetor.base.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.MatrixCursor;

import com.midero.web.base.application.BaseApplication;
import com.zaldetor.base.model.User;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;

import site.SiteServer;

@RunWith(RobolectricTestRunner.class)
public class UserDaoTest {
	private final UserDao userDao = new UserDao(RuntimeEnvironment.getApplication());

	@Test
	public void jsonKeysFillFieldsWhateverTheirCaseOrUnderscores() throws Exception {
		// USER_ID fills userId and tender_num fills tenderNum; password is absent so it stays
		// null, and other matches no field and is ignored.
		User user = userDao.parseEntity(new JSONObject(
				"{\"USER_ID\":5,\"userName\":\"张三\",\"phone\":\"138\",\"tender_num\":2,\"other\":1}"), new User());
		assertEquals(Integer.valueOf(5), user.getUserId());
		assertEquals("张三", user.getUserName());
		assertEquals("138", user.getPhone());
		assertEquals(Integer.valueOf(2), user.getTenderNum());
		assertNull(user.getPassword());

		List<User> users = userDao.getObjByJSONArray(new JSONArray("[{\"userName\":\"a\"},{\"userName\":\"b\"}]"));
		assertEquals(2, users.size());
		assertEquals("b", users.get(1).getUserName());
	}

	@Test
	public void entityIsReadFromTheServer() throws Exception {
		SiteServer.start();
		// Needs SiteServer running; the second argument names the key in the JSON reply whose
		// object becomes the User.
		User user = userDao.getEntity(BaseApplication.default_ip + "resource/doLogin_app?userName=lisi&password=lisi888", "user");
		assertEquals(Integer.valueOf(3), user.getUserId());
		assertEquals("lisi", user.getUserName());
		assertEquals("13800000003", user.getPhone());
		assertEquals(Integer.valueOf(1), user.getTenderNum());
	}

	@Test
	public void cursorRowFillsFieldsAndNullLeavesThem() throws Exception {
		MatrixCursor c = new MatrixCursor(new String[] {"userId", "USERNAME", "phone", "password", "tenderNum"});
		// Every value is a string, so 9 and 4 must become Integers, and the null phone cell must
		// keep the preset value.
		c.addRow(new Object[] {"9", "lisi", null, "pw", "4"});
		c.moveToFirst();
		User user = new User();
		user.setPhone("kept");
		userDao.moveDataToModel(c, user);
		assertEquals(Integer.valueOf(9), user.getUserId());
		assertEquals("lisi", user.getUserName());
		assertEquals("kept", user.getPhone());
		assertEquals(Integer.valueOf(4), user.getTenderNum());
	}

	@Test
	public void cursorDatesAndDoublesAreParsed() throws Exception {
		MatrixCursor c = new MatrixCursor(new String[] {"time", "amount"});
		c.addRow(new Object[] {"2015-06-01 08:30:00", "12.5"});
		c.moveToFirst();
		Deal deal = new Deal();
		new DealDao().moveDataToModel(c, deal);
		assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2015-06-01 08:30:00"), deal.getTime());
		assertEquals(Double.valueOf(12.5), deal.getAmount());
	}

	/**
	 * A plain bean with Date and Double fields, so the cursor test covers those conversions.
	 */
	public static class Deal {
		private Date time;
		private Double amount;

		public Date getTime() {
			return time;
		}

		public void setTime(Date time) {
			this.time = time;
		}

		public Double getAmount() {
			return amount;
		}

		public void setAmount(Double amount) {
			this.amount = amount;
		}
	}

	static class DealDao extends BaseDao<Deal> {
	}
}
