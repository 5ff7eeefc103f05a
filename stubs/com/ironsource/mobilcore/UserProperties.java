// Stand-in for an ad SDK's user properties: keeps what it is given.
package com.ironsource.mobilcore;

public class UserProperties {
	public enum Gender { MALE, FEMALE, BOTH }

	private Integer age;
	private String ageRange;
	private Gender gender;

	public void setAge(int age) {
		this.age = age;
	}

	public void setAgeRange(int min, int max) {
		ageRange = min + "-" + max;
	}

	public void setGender(Gender gender) {
		this.gender = gender;
	}

	@Override
	public String toString() {
		return "age=" + age + " ageRange=" + ageRange + " gender=" + gender;
	}
}
