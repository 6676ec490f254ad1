/*
 * Describes one branch: names, descriptions and addresses in a base form and an _ar form, a phone,
 * coordinates kept as strings, size and region serials with their lookup data, a distance and a
 * list of badges. Each constructor fills a different subset and leaves the rest null, while
 * getters and setters expose every field. As a Parcelable it passes between Android components,
 * but only six fields cross a parcel, and writeToParcel and the Parcel constructor must agree on
 * their order.
 */
package com.telvoto.bis.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Branch   implements Parcelable {

	
	private String Name;

	private String Address;
	private String LocationLongitude;
	private String LocationLatitude;
	private String Phone;
	private String Serial;
	private String Version;
	private String Name_ar;
	private String Description;
	private String Description_ar;
	private String Address_ar;
	private String FulLocation;
	private String BranchSizeSerial;
	private String BranchSizeSerial_LookupData;
	private String RegionsSerial ;
	private String RegionsSerial_LookupData;
	/**
	 * Distance is stored as a string, like the coordinates; nothing here parses it.
	 */
	private String Distance;
	private List<String> Badges;

	
	
	
	
	
	
	
	
	
	

	/**
	 * Leaves every field null, so values arrive only through setters.
	 */
	public Branch() {
	}

	
	
	

	/**
	 * Fills every field except Badges. Latitude comes before longitude in this parameter list, the
	 * reverse of the field order.
	 */
	public Branch(String serial, String version, String name,String name_ar,
			String description,String description_ar, String address, String address_ar, String branchSizeSerial,
			String branchSizeSerial_LookupData, String fulLocation,
			String locationLatitude, String locationLongitude, String phone,
			String regionsSerial, String regionsSerial_LookupData,
			String distance) {
		super();
		
		Serial = serial;
		Version = version;
		Name = name;
		Name_ar = name_ar;
		Description = description;
		Description_ar = description_ar;
		Address = address;
		Address_ar = address_ar;
		Phone = phone;
		FulLocation = fulLocation;
		LocationLatitude = locationLatitude;
		LocationLongitude = locationLongitude;
		BranchSizeSerial = branchSizeSerial;
		BranchSizeSerial_LookupData = branchSizeSerial_LookupData;
		RegionsSerial = regionsSerial;
		RegionsSerial_LookupData = regionsSerial_LookupData;
		Distance = distance;
	}

	
	
	

	/**
	 * Works like the previous constructor but takes no distance, so Distance and Badges stay null.
	 */
	public Branch(String serial, String version, String name,String name_ar,
			String description,String description_ar, String address, String address_ar, String branchSizeSerial,
			String branchSizeSerial_LookupData, String fulLocation,
			String locationLatitude, String locationLongitude, String phone,
			String regionsSerial, String regionsSerial_LookupData
			) {
		super();
		
		Serial = serial;
		Version = version;
		Name = name;
		Name_ar = name_ar;
		Description = description;
		Description_ar = description_ar;
		Address = address;
		Address_ar = address_ar;
		Phone = phone;
		FulLocation = fulLocation;
		LocationLatitude = locationLatitude;
		LocationLongitude = locationLongitude;
		BranchSizeSerial = branchSizeSerial;
		BranchSizeSerial_LookupData = branchSizeSerial_LookupData;
		RegionsSerial = regionsSerial;
		RegionsSerial_LookupData = regionsSerial_LookupData;
		
	}
	

	
	
	

	/**
	 * Takes badges in place of distance and leaves Distance null. The list reference is stored as
	 * given, so later changes to that list show through getBadges.
	 */
	public Branch(String serial, String version, String name,String name_ar,
			String description,String description_ar, String address, String address_ar, String branchSizeSerial,
			String branchSizeSerial_LookupData, String fulLocation,
			String locationLatitude, String locationLongitude, String phone,
			String regionsSerial, String regionsSerial_LookupData,
			List<String> Badges) {
		super();
		
		Serial = serial;
		Version = version;
		Name = name;
		Name_ar = name_ar;
		Description = description;
		Description_ar = description_ar;
		Address = address;
		Address_ar = address_ar;
		Phone = phone;
		FulLocation = fulLocation;
		LocationLatitude = locationLatitude;
		LocationLongitude = locationLongitude;
		BranchSizeSerial = branchSizeSerial;
		BranchSizeSerial_LookupData = branchSizeSerial_LookupData;
		RegionsSerial = regionsSerial;
		RegionsSerial_LookupData = regionsSerial_LookupData;
		this.Badges = Badges;
	}

	
	
	/**
	 * Skips Version and all _ar fields, which stay null. The parameter order differs again: phone
	 * and distance follow address, and latitude comes before longitude.
	 */
	public Branch(String serial, String name,
			String description, String address, String phone, String distance,
			String fulLocation, String locationLatitude,
			String locationLongitude, String branchSizeSerial,
			String branchSizeSerial_LookupData, String regionsSerial,
			String regionsSerial_LookupData, List<String> badges) {
		super();
		Serial = serial;
		Name = name;
		Description = description;
		Address = address;
		Phone = phone;
		Distance = distance;
		FulLocation = fulLocation;
		LocationLatitude = locationLatitude;
		LocationLongitude = locationLongitude;
		BranchSizeSerial = branchSizeSerial;
		BranchSizeSerial_LookupData = branchSizeSerial_LookupData;
		RegionsSerial = regionsSerial;
		RegionsSerial_LookupData = regionsSerial_LookupData;
		Badges = badges;
	}





	
	
	

	/**
	 * Fills the six fields that a parcel carries. Here longitude comes before latitude, the
	 * reverse of the other constructors, so passing the coordinates in that other order would swap
	 * them.
	 */
	public Branch(String name, String address,
	
			String longitude, String latitude,
			String phone,String serial) 

	{
		super();
		
		Name = name;
		Address = address;
		LocationLongitude = longitude;
		LocationLatitude = latitude;
		Phone =phone;
		Serial = serial;
		
	}
	
	
	

	public String getSerial() {
		return Serial;
	}

	public void setSerial(String serial) {
		Serial = serial;
	}

	public String getVersion() {
		return Version;
	}

	public void setVersion(String version) {
		Version = version;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		Phone = phone;
	}

	

	

	public String getDistance() {
		return Distance;
	}




	public void setDistance(String distance) {
		Distance = distance;
	}




	public String getFulLocation() {
		return FulLocation;
	}

	public void setFulLocation(String fulLocation) {
		FulLocation = fulLocation;
	}

	/**
	 * Coordinates come back as the strings stored; any conversion to numbers is left to the
	 * caller.
	 */
	public String getLocationLatitude() {
		return LocationLatitude;
	}

	public void setLocationLatitude(String locationLatitude) {
		LocationLatitude = locationLatitude;
	}

	public String getLocationLongitude() {
		return LocationLongitude;
	}

	public void setLocationLongitude(String locationLongitude) {
		LocationLongitude = locationLongitude;
	}

	public String getBranchSizeSerial() {
		return BranchSizeSerial;
	}

	public void setBranchSizeSerial(String branchSizeSerial) {
		BranchSizeSerial = branchSizeSerial;
	}

	public String getBranchSizeSerial_LookupData() {
		return BranchSizeSerial_LookupData;
	}

	public void setBranchSizeSerial_LookupData(
			String branchSizeSerial_LookupData) {
		BranchSizeSerial_LookupData = branchSizeSerial_LookupData;
	}

	


	public String getRegionsSerial() {
		return RegionsSerial;
	}




	public void setRegionsSerial(String regionsSerial) {
		RegionsSerial = regionsSerial;
	}




	public String getRegionsSerial_LookupData() {
		return RegionsSerial_LookupData;
	}




	public void setRegionsSerial_LookupData(String regionsSerial_LookupData) {
		RegionsSerial_LookupData = regionsSerial_LookupData;
	}




	
	
	
	
	
	/**
	 * Returns the stored list itself, not a copy, so changes made through it reach this Branch.
	 */
	public List<String> getBadges() {
		return Badges;
	}




	public void setBadges(List<String> badges) {
		Badges = badges;
	}




	public String getName_ar() {
		return Name_ar;
	}




	public void setName_ar(String name_ar) {
		Name_ar = name_ar;
	}




	public String getDescription_ar() {
		return Description_ar;
	}




	public void setDescription_ar(String description_ar) {
		Description_ar = description_ar;
	}




	public String getAddress_ar() {
		return Address_ar;
	}




	public void setAddress_ar(String address_ar) {
		Address_ar = address_ar;
	}




	/**
	 * Android calls createFromParcel to rebuild a Branch through the Parcel constructor; newArray
	 * only allocates an array of nulls.
	 */
	public static final Parcelable.Creator<Branch> CREATOR = new Parcelable.Creator<Branch>() {
	    public Branch createFromParcel(Parcel in) {
	        return new Branch(in);
	    }

	    public Branch[] newArray(int size) {
	        return new Branch[size];
	    }
	};
	
	/**
	 * Reads must follow writeToParcel exactly: Name, Address, LocationLongitude, LocationLatitude,
	 * Phone, Serial. Every other field comes back null, so a new parceled field must be added at
	 * the same position in both methods.
	 */
	public Branch(Parcel in)
	{
		this.Name = in.readString();
		this.Address = in.readString();
		this.LocationLongitude = in.readString();
		this.LocationLatitude = in.readString();
		this.Phone = in.readString();
		this.Serial = in.readString();
		
		
	}

	/**
	 * Zero means the parcel holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the six parceled fields; this order is the contract the Parcel constructor reads by.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
		dest.writeString(this.Name);
		dest.writeString(this.Address);
		dest.writeString(this.LocationLongitude);
		dest.writeString(this.LocationLatitude);
		dest.writeString(this.Phone);
		dest.writeString(this.Serial);
		
	}
	

	

}
