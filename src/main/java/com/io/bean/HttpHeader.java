/*
 * One header name and value; HttpUtil builds a list of these for each request and passes it to
 * HttpCore.
 */
package com.io.bean;

/**
 * 
 * Http请求头
 * 
 */
public class HttpHeader {

	public String headkey;
	public String headValue;

	public HttpHeader(String headkey, String headValue) {
		this.headkey = headkey;
		this.headValue = headValue;
	}
	
}
