/*
 * Holds the params object of a control response, which wraps one Rvad value.
 */
package com.io.bean;

public class Gct {

	public Rvad rvad;

	@Override
	public String toString() {
		return "Gct{" +
				"rvad=" + rvad +
				'}';
	}
}
