/*
 * Event for a family change, holding the family id, a nullable Integer permissions value and an
 * isReload flag. The no-argument constructor leaves familyId 0, permissions null and isReload
 * false. The two-argument form leaves isReload false, and only the three-argument form sets all
 * three.
 */
package com.pelreren.iehp.smart.shkit.eventbus;

public class UpdateFamilyEvent {

	private long familyId;
	private Integer permissions;
    private boolean isReload;

	public UpdateFamilyEvent() {
		super();
	}

	public UpdateFamilyEvent(long familyId, Integer permissions) {
		super();
		this.familyId = familyId;
		this.permissions = permissions;
	}

    public UpdateFamilyEvent(long familyId, Integer permissions,boolean isReload) {
        this.familyId = familyId;
        this.permissions = permissions;
        this.isReload=isReload;
    }

	public long getFamilyId() {
		return familyId;
	}

	public void setFamilyId(long familyId) {
		this.familyId = familyId;
	}

	public Integer getPermissions() {
		return permissions;
	}

	public void setPermissions(Integer permissions) {
		this.permissions = permissions;
	}

    public boolean isReload() {
        return isReload;
    }

    public void setReload(boolean reload) {
        isReload = reload;
    }
}
