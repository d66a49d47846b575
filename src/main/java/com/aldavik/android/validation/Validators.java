package com.aldavik.android.validation;

import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * Utility validation methods.
 */
public class Validators {

	private static final Pattern digitsPattern =
			Pattern.compile("[0-9]+");
	/**
	 * Exactly five ASCII digits and nothing else.
	 */
	private static final Pattern postalCodePattern =
			Pattern.compile("[0-9]{5}");
	/**
	 * Letters, digits, whitespace and any Unicode letter, in at least two comma-separated parts;
	 * spaces around each comma are allowed, so "Main Street 5, Berlin" passes but a single part
	 * does not.
	 */
	private static final Pattern addressPattern =
			Pattern.compile("[0-9A-Za-z\\s\\p{L}]+[ ]*,[ ]*[0-9A-Za-z\\s\\p{L}]+([ ]*,[ ]*[0-9A-Za-z\\s\\p{L}]+)*");

	/**
	 * Strict 24-hour HH:MM with two digits each, so "09:30" and "23:59" pass while "9:30" and
	 * "24:00" do not.
	 */
	private static final Pattern timePattern =
			Pattern.compile("^([01]\\d|2[0-3]):([0-5]\\d)$");

	/**
	 * Tested against addressPattern, which needs at least one comma; a null argument throws.
	 */
	public static boolean isAddress(String address) {
		return addressPattern.matcher(address).matches();
	}

	public static boolean isWebUrl(String url) {
		return Patterns.WEB_URL.matcher(url).matches();
	}

	/**
	 * Tests, whether a given String is a valid phone number.
	 *
	 * @param number {@link java.lang.String} The number to test.
	 * @return {@link java.lang.Boolean} True, if the String is a valid phone number.
	 */
	public static boolean isPhoneNumber(String number) {
		return Patterns.PHONE.matcher(number).matches();
	}

	/**
	 * Checks whether the passed {@link java.lang.String} might be a valid postal code.
	 *
	 * @param postalCode {@link java.lang.String} to verify.
	 * @return {@link java.lang.Boolean} Whether the String fits postal code requirements or not.
	 */
	public static boolean isPostalCode(String postalCode) {
		// matches() anchors the whole string, so "123456" and " 12345" fail.
		return postalCodePattern.matcher(postalCode).matches();
	}

	public static boolean isTime(String time) {
		return timePattern.matcher(time).matches();
	}
}
