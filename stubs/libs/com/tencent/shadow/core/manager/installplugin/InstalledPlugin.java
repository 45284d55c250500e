/* Stand-in for Tencent Shadow's InstalledPlugin: an installed plug-in package, known by its UUID (not the real Shadow). */
package com.tencent.shadow.core.manager.installplugin;

public class InstalledPlugin {

    public String UUID;
}
