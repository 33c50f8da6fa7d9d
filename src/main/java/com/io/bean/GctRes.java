/*
 * Shape of the response's data object: the control params plus a sookie that carries a uid.
 */
package com.io.bean;

public class GctRes {

	public  Gct params;
	public Sookie sookie;

	@Override
	public String toString() {
		return "GctRes{" +
				"params=" + params +
				", sookie=" + sookie +
				'}';
	}


}
