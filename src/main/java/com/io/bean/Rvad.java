/*
 * The rvad block of the params: a flag and two ints, which Gct passes on to its listener.
 */
package com.io.bean;

public class Rvad {
	public boolean j02;
	public int j04;
	public  int j05;

	@Override
	public String toString() {
		return "Gct{" +
				"j02=" + j02 +
				", j04=" + j04 +
				", j05=" + j05 +
				'}';
	}
}
