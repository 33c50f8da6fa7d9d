/*
 * Holds the uid returned in the response's sookie object.
 */
package com.io.bean;

public class Sookie {
	public String uid;

	@Override
	public String toString() {
		return "Scookie{" +
				"uid='" + uid + '\'' +
				'}';
	}
}
