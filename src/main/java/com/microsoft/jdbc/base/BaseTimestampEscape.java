/*
 * Keeps the trimmed date and time parts of a date/time escape and renders them as an SQL literal
 * led by a keyword.
 */
package com.microsoft.jdbc.base;

/**
 * {d 'date'} (type 1), {t 'time'} (type 2) and {ts 'date time'} (type 3).
 */
class BaseTimestampEscape extends BaseEscape {
	private String date;
	private String time;

	void setDate(String date) {
		this.date = date.trim();
	}

	void setTime(String time) {
		this.time = time.trim();
	}

	void setTimestamp(String date, String time) {
		setDate(date);
		setTime(time);
	}

	void resetEscapeData() {
		super.resetEscapeData();
		date = null;
		time = null;
	}

	String getSQL(BaseEscapeTranslator translator) {
		// With only a time set, the result is TIME '10:00:00'. With both parts set, they are
		// joined by one space. Any escape type other than 1 or 2 gets TIMESTAMP.
		String literal = date == null ? time : (time == null ? date : date + " " + time);
		String keyword = getEscapeType() == 1 ? "DATE" : (getEscapeType() == 2 ? "TIME" : "TIMESTAMP");
		return keyword + " '" + literal + "'";
	}
}
