/*
 * Describes one plugin version (main, sub and minimum supported version, part, type and link) with
 * its business entries, and maps it to files in BaseTools' plugin directory. The file name encodes
 * the version fields, part and type. Only the suffix separates the names returned by
 * getPluginFile, getPluginDownLoadFile and getPluginPreDownLoadFile, and parseFromFile turns a
 * name back into a model. shouldUpdate, compareTo and theSame compare versions.
 */
package com.base.baselib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.base.baselib.BaseTools;

import java.io.File;
import java.util.List;

public class PluginConfigModel implements Comparable<PluginConfigModel>, Parcelable {

    /**
     * 这个系列的字符串已被占用，请不要修改
     * SUBFIX PRE_DOWNLOAD_SUBFIX DOWNLOAD_SUBFIX
     * MANAGER_SUBFIX MANAGER_DOWNLOAD_SUBFIX MANAGER_PRE_DOWNLOAD_SUBFIX
     */
    public static final String SUBFIX = ".so";
    /**
     * Together with SUBFIX these give three names for one version: ".so" from getPluginFile,
     * ".so_" from getPluginDownLoadFile and ".so__" from getPluginPreDownLoadFile. The ".apk"
     * forms replace them when type is the manager ordinal 0.
     */
    public static final String PRE_DOWNLOAD_SUBFIX = ".so__";
    public static final String DOWNLOAD_SUBFIX = ".so_";
    public static final String MANAGER_SUBFIX = ".apk";
    public static final String MANAGER_DOWNLOAD_SUBFIX = ".apk_";
    public static final String MANAGER_PRE_DOWNLOAD_SUBFIX = ".apk__";

    /**
     * Separates the fields in a plugin file name; parseFromFile splits on it, so a part name
     * containing "@" would shift the parsed fields.
     */
    public static final String VERSION_SPLIT = "@";
    public static final int NO_LIMIT_MAIN_VERSION = -1;
    public static final String PART_LOADER = "loader";
    public static final String PART_MANAGER = "manager";

    private int mainVersion;
    private int subVersion;
    private int minSupportVersion;
    private String name;

    private String part;
    private String link;
    private int type;
    private int messageTarget;
    /**
     * 如果进入要打开fragment，打开的页面id
     */
    private int enterId;
    /**
     * 如果进入要打开fragment，打开的fragment名字
     */
    private String target;

    private boolean local = false;

    private List<PluginBusinessModel> pluginBusinessList;
    private PluginBusinessModel business;

    protected PluginConfigModel(Parcel in) {
        this.mainVersion = in.readInt();
        this.subVersion = in.readInt();
        this.minSupportVersion = in.readInt();
        this.name = in.readString();
        this.part = in.readString();
        this.link = in.readString();
        this.type = in.readInt();
        this.messageTarget = in.readInt();
        this.enterId = in.readInt();
        this.target = in.readString();
        this.local = in.readByte() != 0;
        this.pluginBusinessList = in.createTypedArrayList(PluginBusinessModel.CREATOR);
        this.business = in.readParcelable(PluginBusinessModel.class.getClassLoader());
    }

    public PluginConfigModel() {
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PluginBusinessModel getBusiness() {
        return business;
    }

    public List<PluginBusinessModel> getPluginBusinessList() {
        return pluginBusinessList;
    }

    public void setPluginBusinessList(List<PluginBusinessModel> pluginBusinessList) {
        this.pluginBusinessList = pluginBusinessList;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setBusiness(PluginBusinessModel business) {
        this.business = business;
    }

    public int getMainVersion() {
        return mainVersion;
    }

    public void setMainVersion(int mainVersion) {
        this.mainVersion = mainVersion;
    }

    public int getSubVersion() {
        return subVersion;
    }

    public void setSubVersion(int subVersion) {
        this.subVersion = subVersion;
    }

    public String getPart() {
        return part;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public int getMessageTarget() {
        return messageTarget;
    }

    public void setMessageTarget(int messageTarget) {
        this.messageTarget = messageTarget;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getMinSupportVersion() {
        return minSupportVersion;
    }

    public void setMinSupportVersion(int minSupportVersion) {
        this.minSupportVersion = minSupportVersion;
    }

    public int getEnterId() {
        return enterId;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * -1：不更新，0：子版本更新，1：主版本更新
     */
    public int shouldUpdate(PluginConfigModel newModel) {
        // Codes match UpdateType. With this model at 3.4, a new model at 4.0 returns 1, at 3.6
        // returns 0, and at 3.4 or 2.9 returns -1; a higher sub version counts only under an equal
        // main version.
        if (newModel == null) {
            //invalid, no need to update
            return -1;
        }
        if (newModel.getMainVersion() > mainVersion) {
            //updateType main version lager
            return 1;
        }
        if (newModel.getMainVersion() == mainVersion) {
            if (newModel.subVersion > subVersion) {
                return 0;
            }
        }
        return -1;
    }

    /**
     * Checks only the ".so" or ".apk" name, not the other two variants; like the other path
     * methods, it needs BaseTools.init to have run.
     */
    public boolean pluginFileExist() {
        File f = getPluginFile();
        return f.exists();
    }

    public String getPluginFilePath() {
        File f = getPluginFile();
        return f.getAbsolutePath();
    }

    public File getPluginFile() {
        String fileName = String.valueOf(mainVersion).concat(VERSION_SPLIT).concat(String.valueOf(subVersion)).concat(VERSION_SPLIT).concat(String.valueOf(minSupportVersion)).concat(VERSION_SPLIT).concat(part).concat(VERSION_SPLIT).concat(String.valueOf(type)).concat(type == PluginType.TYPE_MANAGER.ordinal() ? MANAGER_SUBFIX : SUBFIX);
        return new File(BaseTools.getPluginSaveFileDir(), fileName);
    }

    public File getPluginDownLoadFile() {
        // Same fields and order as getPluginFile; only the ending differs, ".so_" or ".apk_".
        String fileName = String.valueOf(mainVersion).concat(VERSION_SPLIT).concat(String.valueOf(subVersion)).concat(VERSION_SPLIT).concat(String.valueOf(minSupportVersion)).concat(VERSION_SPLIT).concat(part).concat(VERSION_SPLIT).concat(String.valueOf(type)).concat(type == PluginType.TYPE_MANAGER.ordinal() ? MANAGER_DOWNLOAD_SUBFIX : DOWNLOAD_SUBFIX);
        return new File(BaseTools.getPluginSaveFileDir(), fileName);
    }

    public File getPluginPreDownLoadFile() {
        // Ends in ".so__" or ".apk__"; the five leading fields are the same as in the other two
        // names.
        String fileName = String.valueOf(mainVersion).concat(VERSION_SPLIT).concat(String.valueOf(subVersion)).concat(VERSION_SPLIT).concat(String.valueOf(minSupportVersion)).concat(VERSION_SPLIT).concat(part).concat(VERSION_SPLIT).concat(String.valueOf(type)).concat(type == PluginType.TYPE_MANAGER.ordinal() ? MANAGER_PRE_DOWNLOAD_SUBFIX : PRE_DOWNLOAD_SUBFIX);
        return new File(BaseTools.getPluginSaveFileDir(), fileName);
    }

    public boolean theSame(PluginConfigModel newModel) {
        // Matches on main, sub and minimum supported version and on part, ignoring type, name and
        // link. this.part must be non-null or equals throws, while a null part in newModel just
        // yields false.
        return this.mainVersion == newModel.mainVersion &&
                this.subVersion == newModel.subVersion &&
                this.minSupportVersion == newModel.minSupportVersion &&
                this.part.equals(newModel.part);
    }

    public static PluginConfigModel parseFromFile(File file) {
        //mainVersion subVersion minSupportVersion part type
        PluginConfigModel model = new PluginConfigModel();
        String[] arr = file.getName().split(VERSION_SPLIT);
        try {
            int mainVersion = Integer.parseInt(arr[0]);
            model.setMainVersion(mainVersion);
            int subVersion = Integer.parseInt(arr[1]);
            model.setSubVersion(subVersion);
            int minVersion = Integer.parseInt(arr[2]);
            model.setMinSupportVersion(minVersion);
            String part = arr[3];
            model.setPart(part);
            model.setType(PluginConfigModel.PART_LOADER.equals(part) ? PluginType.TYPE_LOADER.ordinal() : (PluginConfigModel.PART_MANAGER.equals(part) ? PluginType.TYPE_MANAGER.ordinal() : PluginType.TYPE_PLUGIN.ordinal()));
        } catch (Exception e) {
        }
        // If a piece is missing or not a number, parsing stops there. The model returned keeps the
        // fields set so far, and the rest stay at their defaults, such as 0 versions and a null
        // part.
        return model;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Building the path creates the plugin directory on first use and needs BaseTools.init.
        sb.append(getPluginFilePath());
        sb.append(" ");
        sb.append(getName());
        return sb.toString();
    }

    @Override
    public int compareTo(PluginConfigModel o) {
        // Orders by main version, then by sub version; minimum version and part play no role, so
        // 3.2 compared with 3.5 gives -3.
        int d = mainVersion - o.getMainVersion();
        if (d == 0) {
            return subVersion - o.getSubVersion();
        } else {
            return d;
        }
    }

    public PluginConfigModel copy() {
        // Fills a new model from the current values. business is assigned by reference, so both
        // models share one PluginBusinessModel and a change made through either is seen by both.
        PluginConfigModel model = new PluginConfigModel();
        model.setPart(part);
        model.setMainVersion(mainVersion);
        model.setSubVersion(subVersion);
        model.setLink(link);
        model.setEnterId(enterId);
        model.setLocal(local);
        model.setType(type);
        model.setName(name);
        model.setTarget(target);
        model.setMinSupportVersion(minSupportVersion);
        model.setBusiness(business);
        return model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor. A null business list is written as length
        // -1 and reads back as null through createTypedArrayList.
        dest.writeInt(this.mainVersion);
        dest.writeInt(this.subVersion);
        dest.writeInt(this.minSupportVersion);
        dest.writeString(this.name);
        dest.writeString(this.part);
        dest.writeString(this.link);
        dest.writeInt(this.type);
        dest.writeInt(this.messageTarget);
        dest.writeInt(this.enterId);
        dest.writeString(this.target);
        dest.writeByte(this.local ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.pluginBusinessList);
        // Written with its class name and rebuilt with PluginBusinessModel's class loader; a null
        // business round-trips as null.
        dest.writeParcelable(this.business, flags);
    }

    public static final Parcelable.Creator<PluginConfigModel> CREATOR = new Parcelable.Creator<PluginConfigModel>() {
        @Override
        public PluginConfigModel createFromParcel(Parcel source) {
            return new PluginConfigModel(source);
        }

        @Override
        public PluginConfigModel[] newArray(int size) {
            return new PluginConfigModel[size];
        }
    };
}
