/*
 * Holds the values read from an initialization response. InitRespParser fills existnew, prompt,
 * newVerId and newVerUrl from the BODY element, and any field whose element is missing stays null.
 */
package com.brinofen.b2c.api.beans;

public class InitRespbean {

	/**
	 * No code shown here sets cachePath, and InitRespParser never calls its setter.
	 */
	private String cachePath;
	private String existnew;
	private String prompt;
	private String newVerId;
	private String newVerUrl;

	public String getNewVerUrl() {
		return newVerUrl;
	}

	public void setNewVerUrl(String newVerUrl) {
		this.newVerUrl = newVerUrl;
	}

	public String getCachePath() {
		return cachePath;
	}

	public void setCachePath(String cachePath) {
		this.cachePath = cachePath;
	}

	public String getExistnew() {
		return existnew;
	}

	public void setExistnew(String existnew) {
		this.existnew = existnew;
	}

	public String getPrompt() {
		return prompt;
	}

	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}

	public String getNewVerId() {
		return newVerId;
	}

	public void setNewVerId(String newVerId) {
		this.newVerId = newVerId;
	}

}
