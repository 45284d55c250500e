/*
 * Puts a folder first in a class loader's native library search path, so library lookups through
 * that loader try it before the app's own and system folders. It does this by reflection on the
 * loader's pathList. It rewrites the directory list, then rebuilds the path elements that the
 * lookup actually walks. findField and findMethod search the class and its superclasses, because
 * these members can be declared on a parent of the runtime loader class.
 */
package com.pelreren.client3.main.util;

import com.pelreren.lib3.util.LogUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 把下载的 so 目录加入 ClassLoader 的 native 库搜索路径（DexPathList.nativeLibraryDirectories）
 */
public class SoLoader {

    public static boolean installNativeLibraryPath(ClassLoader classLoader, File folder) {
        try {
            Object pathList = findField(classLoader, "pathList").get(classLoader);
            Field dirsField = findField(pathList, "nativeLibraryDirectories");
            @SuppressWarnings("unchecked")
            List<File> dirs = new ArrayList<>((List<File>) dirsField.get(pathList));
            // Removing before inserting keeps the folder in the list once. With [A, B] and folder
            // B the list becomes [B, A]; with folder C it becomes [C, A, B].
            dirs.remove(folder);
            dirs.add(0, folder);
            dirsField.set(pathList, dirs);

            Field systemDirsField = findField(pathList, "systemNativeLibraryDirectories");
            @SuppressWarnings("unchecked")
            List<File> allDirs = new ArrayList<>(dirs);
            allDirs.addAll((List<File>) systemDirsField.get(pathList));
            // Only the overload that takes a single List is looked up. If it is absent, the catch
            // below returns false.
            Method makePathElements = findMethod(pathList, "makePathElements", List.class);
            Object elements = makePathElements.invoke(pathList, allDirs);
            // The rebuilt elements replace the old ones, so a library lookup reaches folder first.
            findField(pathList, "nativeLibraryPathElements").set(pathList, elements);
            return true;
        } catch (Throwable e) {
            // Catches Throwable, so missing fields, access errors and failures inside
            // makePathElements all end in a log line and a false result.
            LogUtil.e("install so path error: " + e);
            return false;
        }
    }

    /**
     * Returns the first field with this name, searching from the object's runtime class up to
     * Object, and makes it accessible. Throws NoSuchFieldException carrying only the name when no
     * class declares it.
     */
    private static Field findField(Object instance, String name) throws NoSuchFieldException {
        for (Class<?> clazz = instance.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            try {
                Field field = clazz.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    /**
     * Works like findField, but getDeclaredMethod matches parameter types exactly, so List.class
     * finds only a method declared with a List parameter.
     */
    private static Method findMethod(Object instance, String name, Class<?>... types) throws NoSuchMethodException {
        for (Class<?> clazz = instance.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            try {
                Method method = clazz.getDeclaredMethod(name, types);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException ignored) {
            }
        }
        throw new NoSuchMethodException(name);
    }
}
