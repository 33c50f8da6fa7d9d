/*
 * Result of an HTTP call: body text, status code and any exception. They start as null, -1 and
 * null until the call fills them in.
 */
package com.io.bean;

public class HttpResult {
	public String result ;
	/**
	 * 状态码
	 */
	public int statuCode;
	public Exception excep ;

	public HttpResult(){
		result = null;
		statuCode = -1;
		excep = null;
	}

	/**
	 * Has a side effect: it prints excep's stack trace, so logging a failed result also dumps the
	 * trace.
	 */
	@Override
	public String toString() {
		String strInfo =  "HttpResult [result=" + result + ", statuCode="
				+ statuCode + ", excep=" + excep + "]" ;
		if( excep != null ){
			excep.printStackTrace();
		}
		return strInfo ;
	}
	
}
