package com.valnorel.app.baseFunction;

import java.util.regex.Pattern;

/**
 * 手机号和邮箱格式校验
 */
public class PhoneUtils {
	/** 手机号, or a landline with its area code (联系电话 of a bulletin's contacts). */
	private static final Pattern PHONE = Pattern.compile("^(1\\d{10}|0\\d{2,3}-?\\d{7,8})$");
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	public static boolean isValidPhone(String phone) {
		return phone != null && PHONE.matcher(phone).matches();
	}

	public static boolean isValidEmail(String email) {
		return email != null && EMAIL.matcher(email).matches();
	}
}
