/*
 * Static helpers shared across the app: string settings in one private preferences file,
 * serialized maps and scaled JPEGs stored under a folder on external storage, dial and SMS
 * intents, SHA-1 hex digests, dotted version comparison, and lookups that turn server codes into
 * Chinese display labels. getWritablePath builds the folder path that each file helper puts in
 * front of its file name. closeQuietly closes the streams in finally blocks, after both successful
 * and failed reads or writes. Area names are looked up in the province list and city map of the
 * ConstsData instance.
 */
package com.valnorel.app.common;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.valnorel.app.baseFunction.App;
import com.valnorel.app.baseFunction.AppLog;
import com.valnorel.app.baseFunction.ProjectCodes;
import com.valnorel.app.business.module.ConstsData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Utility {

	/**
	 * Name of the single private preferences file that readPreference, savePreference and
	 * deletePreference all open.
	 */
	private static final String preference = "com.zhongbiao.valnorel";

	/** 获取系统时间 */
	public static String now() {
		// A new formatter is made on each call and uses the default locale and time zone; the
		// pattern gives a zero-padded 24-hour time in a 19-character string.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/**
	 * 从本地配置文件中读值
	 * */
	public static String readPreference(String key) {
		SharedPreferences settings = App.getContext().getSharedPreferences(
				preference, Activity.MODE_PRIVATE);
		// Returns null, not an empty string, when the key was never saved or has been deleted.
		return settings.getString(key, null);
	}

	/**
	 * 保存内容到本地配置文件
	 */
	public static void savePreference(String key, String value) {
		// apply() updates the in-memory values at once and writes to disk in the background, so a
		// readPreference that follows already sees the new value.
		App.getContext()
				.getSharedPreferences(preference, Activity.MODE_PRIVATE).edit()
				.putString(key, value).apply();
	}

	/**
	 * 从本地配置文件删除一个key
	 * */
	public static void deletePreference(String key) {
		// Removing a key that is absent is not an error; later reads of it return null.
		App.getContext().getSharedPreferences(preference, Activity.MODE_PRIVATE)
				.edit().remove(key).apply();
	}

	/**
	 * 获取外部存储的空间
	 * */
	public static String getWritablePath() {
		// Stays empty when external storage is not mounted, so callers then get a bare file name
		// with no folder in front of it.
		String path = "";
		if (Environment.getExternalStorageState().equalsIgnoreCase(
				Environment.MEDIA_MOUNTED)) {
			path = Environment.getExternalStorageDirectory().toString()
					+ "/valnorel";
			// A failure to create the folder is swallowed; it only shows up later, when a file
			// inside it is opened.
			try {
				File baseDir = new File(path);
				if (!baseDir.exists())
					baseDir.mkdir();
			} catch (Exception e) {

			}
			// The trailing slash lets callers append a file name directly.
			path += "/";
		}
		return path;
	}

	/**
	 * 本地文件写javabean
	 */
	public static void writeLocalFile(String filename,
			Map<String, Object> bodyData) {
		// Declared outside the try so that the finally block can still close it when the object
		// write fails.
		FileOutputStream fileStream = null;
		try {
			fileStream = new FileOutputStream(
					getWritablePath() + filename);
			ObjectOutputStream objStream = new ObjectOutputStream(fileStream);
			// The whole map goes through Java serialization, so every value in it must be
			// Serializable; otherwise writeObject throws NotSerializableException, an IOException
			// that is only printed and never reaches the caller.
			objStream.writeObject(bodyData);
			// Closing the object stream also closes fileStream, so the closeQuietly call below
			// only matters when an exception skipped this line.
			objStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			closeQuietly(fileStream);
		}
	}

	/**
	 * Accepts null and swallows any IOException thrown by close, so it can run in finally blocks
	 * after both success and failure.
	 */
	private static void closeQuietly(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException ignored) {
			}
		}
	}

	/**
	 * 读取本地javabean
	 */
	public static Map<String, Object> readLocalFile(String filename) {
		// Stays null, and null is returned, when the file is missing or reading it fails.
		Map<String, Object> localFile = null;
		FileInputStream fs = null;
		try {
			String path = Utility.getWritablePath();
			String file = path + filename;
			// Returning early for a missing file avoids a FileNotFoundException; fs is still null
			// at that point, so the finally block has nothing to close.
			File avatar = new File(file);
			if (!avatar.exists())
				return localFile;
			fs = new FileInputStream(file);
			// The folder is shared storage that other apps can write, so only the app's own types
			// and the java.lang and java.util ones that they hold are read back.
			ObjectInputStream ois = new ObjectInputStream(fs) {
				@Override
				protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
					// Strips leading array brackets and an element-type L, so
					// '[Ljava.lang.String;' is checked as 'java.lang.String;', and a primitive
					// array such as '[I' reduces to 'I'.
					String name = desc.getName().replaceFirst("^\\[+L?", "");
					// One-character names, which are the primitive element codes left after
					// stripping, pass the check. Any other name must start with one of the three
					// package prefixes, or the read fails with InvalidClassException, which the
					// IOException handler below catches.
					if (name.length() > 1 && !name.startsWith("java.lang.") && !name.startsWith("java.util.")
							&& !name.startsWith("com.valnorel.app.")) {
						throw new InvalidClassException(desc.getName(), "not a type of the app's files");
					}
					return super.resolveClass(desc);
				}
			};
			// The cast expects a HashMap at the top of the stream; any other object type throws
			// ClassCastException, which none of the catch blocks here handle.
			localFile = (HashMap<String, Object>) ois.readObject();
			ois.close();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			e.toString();
		} finally {
			closeQuietly(fs);
		}
		return localFile;
	}

	/**
	 * 删除文件
	 */
	public static boolean deleteFile(String filename) {
		try {
			String path = Utility.getWritablePath();
			String file = path + filename;
			File f = new File(file);
			// A missing file counts as deleted and returns true; false comes only from a failed
			// delete or an exception.
			if (!f.exists())
				return true;
			return f.delete();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 拨号功能
	 * 
	 * @param phoneNum
	 *            电话号码
	 */
	public static void dial(Activity context, String phoneNum) {
		Uri uri = Uri.parse("tel:" + phoneNum);
		// ACTION_DIAL opens the dialer with the number filled in and leaves it to the user to
		// place the call.
		Intent it = new Intent(Intent.ACTION_DIAL, uri);
		context.startActivity(it);
	}

	/**
	 * 发送sms
	 * 
	 * @param phoneNum
	 *            电话号码
	 */
	public static void sms(Activity context, String phoneNum) {
		// The number is put into the URI as given, with no escaping.
		Uri uri = Uri.parse("smsto:" + phoneNum);
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		// The empty sms_body extra makes the message text start blank.
		it.putExtra("sms_body", "");
		context.startActivity(it);
	}

	public static String SHA1(String val) {
		String shaString = null;
		try {
			MessageDigest sha = MessageDigest.getInstance("SHA-1");
			// getBytes() uses the platform default charset, so for non-ASCII input the digest
			// depends on that charset.
			shaString = bytetoString(sha.digest(val.getBytes()));

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		// Returns null when SHA-1 is unavailable, because the exception is only printed.
		return shaString;
	}

	private static String bytetoString(byte[] digest) {
		String hex = "";
		String tempStr = "";

		for (int i = 0; i < digest.length; i++) {
			// Masking with 0xff turns a negative byte into the range 0..255; for example, byte -1
			// becomes 255 and prints as 'ff' instead of 'ffffffff'.
			tempStr = (Integer.toHexString(digest[i] & 0xff));
			// Single hex digits get a leading zero so that each byte takes two characters, for
			// example 10 gives '0a'; a 20-byte SHA-1 digest becomes 40 lowercase hex characters.
			if (tempStr.length() == 1) {
				hex = hex + "0" + tempStr;
			} else {
				hex = hex + tempStr;
			}
		}
		return hex;
	}

	/**
	 * 图片的缩放方法
	 *
	 * @param bgimage
	 *            ：源图片资源
	 * @param newWidth
	 *            ：缩放后宽度
	 * @param newHeight
	 *            ：缩放后高度
	 */
	public static Bitmap zoomBitmap(String fileName, Bitmap bgimage,
			int newWidth, int newHeight) {
		// 获取这个图片的宽和高
		int width = bgimage.getWidth();
		int height = bgimage.getHeight();
		// 创建操作图片用的matrix对象
		Matrix matrix = new Matrix();
		// 计算缩放比例
		float sx = ((float) newWidth) / width;
		// Width and height are scaled separately, so the aspect ratio is not kept: scaling 200x100
		// to 100x100 gives sx 0.5 and sy 1.0.
		float sy = ((float) newHeight) / height;
		// 设置缩放比例
		matrix.postScale(sx, sy);
		// 建立新的bitmap，其内容是对原bitmap的缩放后的图
		Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, width, height,
				matrix, true);
		// The scaled image is also saved as a JPEG at quality 100 in the writable folder; save
		// errors are only printed, and the bitmap is returned anyway.
		File myCaptureFile = new File(getWritablePath(), fileName);
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(myCaptureFile);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			out.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			closeQuietly(out);
		}
		// createBitmap can return the source object itself, so the source is recycled only when a
		// new bitmap was made; recycling a shared one would leave the returned bitmap unusable.
		// When a new bitmap comes back, the caller must no longer use the bitmap it passed in.
		if (bitmap != bgimage) {
			bgimage.recycle();
		}
		return bitmap;
	}

    /**
     * 版本比较
     */
    public static Integer versionCompare(String version1, String version2) {
        // split takes a regex, so the dot is escaped; any part reached at the first difference
        // must be a decimal integer, or Integer.valueOf throws NumberFormatException.
        String[] vals1 = version1.split("\\.");
        String[] vals2 = version2.split("\\.");
        // Parts are first compared as text: for '1.01' against '1.1', the scan stops at index 1 on
        // the text mismatch, then compares 1 with 1 as numbers and returns 0.
        int i = 0;
        // set index to first non-equal ordinal or length of shortest version
        // string
        while (i < vals1.length && i < vals2.length && vals1[i].equals(vals2[i])) {
            i++;
        }
        // compare first non-equal ordinal number
        if (i < vals1.length && i < vals2.length) {
            // At the first difference the parts are compared as numbers, not as text: '1.2.10'
            // against '1.2.9' stops at index 2 and returns 1, because 10 > 9.
            int diff = Integer.valueOf(vals1[i]).compareTo(Integer.valueOf(vals2[i]));
            return Integer.signum(diff);
        } else {
            // the strings are equal or one string is a substring of the other
            // e.g. "1.2.3" = "1.2.3" or "1.2.3" < "1.2.3.4"
            return Integer.signum(vals1.length - vals2.length);
        }
    }

    /**
     * map to list
     */
    public static List<Map<String, String>> map2List(Map<String, String> map) {
        // Each entry becomes its own map with the keys 'code' and 'name'; the list follows the
        // source map's iteration order, and each pair is passed to AppLog.logDebug.
        List<Map<String, String>> list = new ArrayList<>();
        Map<String, String> m;
        for (Map.Entry<String, String> entry : map.entrySet()) {
            AppLog.logDebug("kk", "key= " + entry.getKey() + " and value= " + entry.getValue());
            m = new HashMap<>();
            m.put("code", entry.getKey());
            m.put("name", entry.getValue());
            list.add(m);
        }
        return list;
    }

    public static Spanned detailContentText(String source) {
        if (source == null) {
            return null;
        }
        // The markup is wrapped in an html and body shell before Html.fromHtml parses it; null
        // input returns null rather than throwing.
        source = "<html><head></head><body>" + source + "</body></html>";
        Spanned text = Html.fromHtml(source);
        return text;
    }

    /** 地区转换 */
    public static String transtateLocation(String location) {
        // Lookup order: '100000' maps directly to '全部'; otherwise an exact province code is tried,
        // then city entries sharing the first two characters, then the city-level and
        // province-level forms of the code; '全部' is returned when nothing matches.
        if (TextUtils.isEmpty(location)) {
            return "";
        }
        if (location.equalsIgnoreCase("100000")) {
            return "全部";
        } else {
            for (Map<String, String> map : ConstsData.getInstance().province) {
                if (map.get("code").equalsIgnoreCase(location)) {
                    return map.get("name");
                }
            }

            // Only reached when no province has this exact code. A code shorter than two
            // characters throws StringIndexOutOfBoundsException at the first entry, and one
            // shorter than four throws once an entry's key matches its prefix.
            for (Map.Entry<String, Map<String, String>> entry : ConstsData.getInstance().city.entrySet()) {
                // Only entries whose key starts with the same two characters are searched; if one
                // yields nothing, the loop moves on to the next such key.
                if (entry.getKey().startsWith(location.substring(0, 2))) {
                    if (entry.getValue().containsKey(location)) {
                        return entry.getValue().get(location);
                    }

                    // 如果找不到，补0
                    String tempLocation = location.substring(0, 4) + "00";

                    // Example: '110105' is first tried as it is, then as '110100' here, and then
                    // as '110000' against the province list.
                    if (entry.getValue().containsKey(tempLocation)) {
                        return entry.getValue().get(tempLocation);
                    }

                    // 如果找不到，在省中查找
                    tempLocation = location.substring(0, 2) + "0000";
                    for (Map<String, String> map : ConstsData.getInstance().province) {
                        if (map.get("code").equalsIgnoreCase(tempLocation)) {
                            return map.get("name");
                        }
                    }
                }
            }
            return "全部";
        }
    }

    /** 项目等级 */
    public static String projectLevel(String rank) {
        // Empty or unknown codes give the empty string, and matching ignores letter case, as in
        // each code-to-label method below.
        String pj_rank = "";
        if (TextUtils.isEmpty(rank)) {
            return pj_rank;
        }
        if (rank.equalsIgnoreCase("0")) {
            pj_rank = "普通";
        } else if (rank.equalsIgnoreCase("1")) {
            pj_rank = "优质";
        } else if (rank.equalsIgnoreCase("2")) {
            pj_rank = "VIP";
        }
        return pj_rank;
    }

    /** 建设类型 */
    public static String engineeringType(String type) {
        String engineering_type = "";
        if (TextUtils.isEmpty(type)) {
            return engineering_type;
        }
        if (type.equalsIgnoreCase("000001")) {
            engineering_type = "住宅社区";
        } else if (type.equalsIgnoreCase("000002")) {
            engineering_type = "行政办公";
        } else if (type.equalsIgnoreCase("000003")) {
            engineering_type = "商业综合";
        } else if (type.equalsIgnoreCase("000004")) {
            engineering_type = "工业建筑";
        } else if (type.equalsIgnoreCase("000005")) {
            engineering_type = "文化体育";
        } else if (type.equalsIgnoreCase("000006")) {
            engineering_type = "卫生医疗";
        } else if (type.equalsIgnoreCase("000007")) {
            engineering_type = "展览观演";
        } else if (type.equalsIgnoreCase("000008")) {
            engineering_type = "酒店服务";
        } else if (type.equalsIgnoreCase("000009")) {
            engineering_type = "市政道路";
        } else if (type.equalsIgnoreCase("0000010")) {
            engineering_type = "园林景观";
        } else if (type.equalsIgnoreCase("0000011")) {
            engineering_type = "农业水利";
        } else if (type.equalsIgnoreCase("0000012")) {
            engineering_type = "环保节能";
        } else if (type.equalsIgnoreCase("0000013")) {
            engineering_type = "交通运输";
        } else if (type.equalsIgnoreCase("0000014")) {
            engineering_type = "公用建筑";
        } else if (type.equalsIgnoreCase("0000015")) {
            engineering_type = "特种工程";
        } else if (type.equalsIgnoreCase("0000016")) {
            engineering_type = "其他";
        }
        return engineering_type;
    }

    /** 公告相关（通告） */
    public static String bulletinProject(String project) {
        String bulletin_Project = "";
        if (TextUtils.isEmpty(project)) {
            return bulletin_Project;
        }
        if (project.equalsIgnoreCase("000001")) {
            bulletin_Project = "室内装饰";
        } else if (project.equalsIgnoreCase("000002")) {
            bulletin_Project = "扩建";
        } else if (project.equalsIgnoreCase("000003")) {
            bulletin_Project = "改建/加建";
        } else if (project.equalsIgnoreCase("000004")) {
            bulletin_Project = "新建";
        } else if (project.equalsIgnoreCase("000005")) {
            bulletin_Project = "新建";
        }
        return bulletin_Project;
    }

    /** 建设单位类型 */
    public static String ownerType(String ownerType) {
        String owner_type = "";
        if (TextUtils.isEmpty(ownerType)) {
            return owner_type;
        }
        if (ownerType.equalsIgnoreCase("000001")) {
            owner_type = "商业";
        } else if (ownerType.equalsIgnoreCase("000002")) {
            owner_type = "政府";
        } else if (ownerType.equalsIgnoreCase("000003")) {
            owner_type = "私人住宅";
        }
        return owner_type;
    }

    /** 项目阶段（设计相关） */
    public static String projectPhase(String phase) {
        String project_phase = "";
        if (TextUtils.isEmpty(phase)) {
            return project_phase;
        }
        if (phase.equalsIgnoreCase("000001")) {
            project_phase = "工程筹备";
        } else if (phase.equalsIgnoreCase("000002")) {
            project_phase = "勘察设计";
        } else if (phase.equalsIgnoreCase("000003")) {
            project_phase = "主体施工";
        } else if (phase.equalsIgnoreCase("000004")) {
            project_phase = "设备安装";
        } else if (phase.equalsIgnoreCase("000005")) {
            project_phase = "装饰装修";
        } else if (phase.equalsIgnoreCase("000006")) {
            project_phase = "园林景观";
        } else if (phase.equalsIgnoreCase("000007")) {
            project_phase = "竣工测试";
        } else if (phase.equalsIgnoreCase("000008")) {
            project_phase = "其他";
        }
        return project_phase;
    }
    /** 企业类型 */
    public static String enterpriseType(String enterpriseType) {
        String enterprise_Type = "";
        if (TextUtils.isEmpty(enterpriseType)) {
            return enterprise_Type;
        }

        if (enterpriseType.equalsIgnoreCase("000001")) {
            enterprise_Type = "业主";
        } else if (enterpriseType.equalsIgnoreCase("000002")) {
            enterprise_Type = "发展商";
        } else if (enterpriseType.equalsIgnoreCase("000003")) {
            enterprise_Type = "政府负责机关";
        } else if (enterpriseType.equalsIgnoreCase("000004")) {
            enterprise_Type = "投资商";
        } else if (enterpriseType.equalsIgnoreCase("000005")) {
            enterprise_Type = "代建公司";
        } else if (enterpriseType.equalsIgnoreCase("000006")) {
            enterprise_Type = "代建公司";
        }
        return enterprise_Type;
    }
    /** 从业职位 */
    public static String designerType(String position) {
        String designer_Type = "";
        if (TextUtils.isEmpty(position)) {
            return designer_Type;
        }
        if (position.equalsIgnoreCase("000001")) {
            designer_Type = "院长";
        } else if (position.equalsIgnoreCase("000002")) {
            designer_Type = "建筑师";
        } else if (position.equalsIgnoreCase("000003")) {
            designer_Type = "幕墙设计师";
        } else if (position.equalsIgnoreCase("000004")) {
            designer_Type = "弱电工程师";
        } else if (position.equalsIgnoreCase("000005")) {
            designer_Type = "消防工程师";
        } else if (position.equalsIgnoreCase("000006")) {
            designer_Type = "总工";
        } else if (position.equalsIgnoreCase("000007")) {
            designer_Type = "结构工程师";
        } else if (position.equalsIgnoreCase("000008")) {
            designer_Type = "设备工程师";
        } else if (position.equalsIgnoreCase("000009")) {
            designer_Type = "暖通工程师";
        } else if (position.equalsIgnoreCase("0000010")) {
            designer_Type = "给排水工程师";
        } else if (position.equalsIgnoreCase("0000011")) {
            designer_Type = "项目经理";
        } else if (position.equalsIgnoreCase("0000012")) {
            designer_Type = "项目经理";
        } else if (position.equalsIgnoreCase("0000013")) {
            designer_Type = "钢结构工程师";
        } else if (position.equalsIgnoreCase("0000014")) {
            designer_Type = "机电工程师";
        } else if (position.equalsIgnoreCase("0000015")) {
            designer_Type = "机电工程师";
        } else if (position.equalsIgnoreCase("0000016")) {
            designer_Type = "设计师";
        } else if (position.equalsIgnoreCase("0000017")) {
            designer_Type = "园林景观设计师";
        } else if (position.equalsIgnoreCase("0000018")) {
            designer_Type = "电气工程师";
        } else if (position.equalsIgnoreCase("0000019")) {
            designer_Type = "机械工程师";
        }
        return designer_Type;
    }

    /** 从业职位 */
    public static String constructType(String position) {
        String construct_Type = "";
        if (TextUtils.isEmpty(position)) {
            return construct_Type;
        }

        if (position.equalsIgnoreCase("000001")) {
            construct_Type = "项目管理公司";
        } else if (position.equalsIgnoreCase("000002")) {
            construct_Type = "总承建商";
        } else if (position.equalsIgnoreCase("000003")) {
            construct_Type = "分项承包商";
        } else if (position.equalsIgnoreCase("000004")) {
            construct_Type = "监理公司";
        } else if (position.equalsIgnoreCase("000005")) {
            construct_Type = "机电工程分包商";
        } else if (position.equalsIgnoreCase("000006")) {
            construct_Type = "电气工程分包商";
        } else if (position.equalsIgnoreCase("000007")) {
            construct_Type = "消防设备承包商";
        } else if (position.equalsIgnoreCase("000008")) {
            construct_Type = "室内外装修承包商";
        } else if (position.equalsIgnoreCase("000009")) {
            construct_Type = "幕墙承包商";
        } else if (position.equalsIgnoreCase("0000010")) {
            construct_Type = "设备安装承包商";
        } else if (position.equalsIgnoreCase("0000011")) {
            construct_Type = "地基基础承包商";
        } else if (position.equalsIgnoreCase("0000012")) {
            construct_Type = "钢结构承包商";
        } else if (position.equalsIgnoreCase("0000013")) {
            construct_Type = "园景建筑承包商";
        } else if (position.equalsIgnoreCase("0000014")) {
            construct_Type = "空调系统承包商";
        } else if (position.equalsIgnoreCase("0000015")) {
            construct_Type = "管道系统分包商";
        } else if (position.equalsIgnoreCase("0000016")) {
            construct_Type = "市政工程承建商";
        } else if (position.equalsIgnoreCase("0000017")) {
            construct_Type = "项目总监";
        } else if (position.equalsIgnoreCase("0000018")) {
            construct_Type = "项目经理";
        } else if (position.equalsIgnoreCase("0000019")) {
            construct_Type = "工程师";
        } else if (position.equalsIgnoreCase("0000020")) {
            construct_Type = "甲方";
        } else if (position.equalsIgnoreCase("0000021")) {
            construct_Type = "安全员";
        } else if (position.equalsIgnoreCase("0000022")) {
            construct_Type = "资料员";
        } else if (position.equalsIgnoreCase("0000023")) {
            construct_Type = "建造师";
        } else if (position.equalsIgnoreCase("0000024")) {
            construct_Type = "施工员";
        }

        return construct_Type;
    }

    /** 最近进度(状态) */
    public static String progress(String progress) {
        // Codes are two-digit steps; 60, 70 and 80 share one label, and 99 returns the same label
        // as 00.
        String fProgress = "";
        if (TextUtils.isEmpty(progress)) {
            return fProgress;
        }
        if (progress.equalsIgnoreCase("00")) {
            fProgress = "确认立项";
        } else if (progress.equalsIgnoreCase("10")) {
            fProgress = "招标文件购买";
        } else if (progress.equalsIgnoreCase("20")) {
            fProgress = "投标文件审核";
        } else if (progress.equalsIgnoreCase("30")) {
            fProgress = "投标文件定稿";
        } else if (progress.equalsIgnoreCase("40")) {
            fProgress = "投标文件提交";
        } else if (progress.equalsIgnoreCase("50")) {
            fProgress = "参加评审";
        } else if (progress.equalsIgnoreCase("60")) {
            fProgress = "结果公示";
        } else if (progress.equalsIgnoreCase("70")) {
            fProgress = "结果公示";
        } else if (progress.equalsIgnoreCase("80")) {
            fProgress = "结果公示";
        } else if (progress.equalsIgnoreCase("90")) {
            fProgress = "收款";
        } else if (progress.equalsIgnoreCase("99")) {
            fProgress = "确认立项";
        }
        return fProgress;
    }

    /** 公告类型 */
    public static String klass(String klass) {
        String typeName = "";
        if (TextUtils.isEmpty(klass)) {
            return typeName;
        }
        if (klass.equalsIgnoreCase("010001")) {
            typeName = "招标";
        } else if (klass.equalsIgnoreCase("010002")) {
            typeName = "更正";
        } else if (klass.equalsIgnoreCase("010003")) {
            typeName = "中标";
        } else if (klass.equalsIgnoreCase("010004")) {
            typeName = "废标";
        } else if (klass.equalsIgnoreCase("010005")) {
            typeName = "其他";
        } else if (klass.equalsIgnoreCase("010006")) {
            typeName = "比选";
        }
        return typeName;
    }

    /**
     * 状态
     */
    public static String state(String state) {
        // Single-character codes; 3 to 8 have no mapping and return the empty string.
        String stateName = "";
        if (TextUtils.isEmpty(state)) {
            return stateName;
        }
        if (state.equalsIgnoreCase("0")) {
            stateName = "招标中";
        } else if (state.equalsIgnoreCase("1")) {
            stateName = "已中标";
        } else if (state.equalsIgnoreCase("2")) {
            stateName = "已废标";
        } else if (state.equalsIgnoreCase("9")) {
            stateName = "已结束";
        }
        return stateName;
    }

	// 公告类型
	public static String translateBulletinType(String type) {
		// The ProjectCodes constants are checked in order, so if DEFAULT_CODE equals one of the
		// numbered codes, the earlier label wins.
		if (TextUtils.isEmpty(type)) {
			return "";
		}
		if (type.equalsIgnoreCase(ProjectCodes.PROJECT_CODE_1)) {
			return "招标公告";
		} else if (type.equalsIgnoreCase(ProjectCodes.PROJECT_CODE_2)) {
			return "变更公告";
		} else if (type.equalsIgnoreCase(ProjectCodes.PROJECT_CODE_3)) {
			return "中标公告";
		} else if (type.equalsIgnoreCase(ProjectCodes.PROJECT_CODE_4)) {
			return "废标公告";
		} else if (type.equalsIgnoreCase(ProjectCodes.PROJECT_CODE_5)) {
			return "其他公告";
		} else if (type.equalsIgnoreCase(ProjectCodes.PROJECT_CODE_6)) {
			return "比选公告";
		} else if (type.equalsIgnoreCase(ProjectCodes.DEFAULT_CODE)) {
			return "拟建公告";
		}
		return "";
	}

	/** 公告金额: yuan */
	public static String translateBudget(String budget) {
		String fBudget = "";
		if (TextUtils.isEmpty(budget)) {
			return fBudget;
		}
		// Double.valueOf throws NumberFormatException on text that is not a number, and nothing
		// here catches it.
		double fb = Double.valueOf(budget);
		// Worked values: 5000 gives '5000.0'; 250000 divided by 10000 gives '25.0万'; 35000000
		// divided by 10000000 gives '3.5千万'; 120000000 divided by 100000000 gives '1.2亿'. Negative
		// amounts fall into this first branch, and NaN matches no branch and returns the empty
		// string.
		if (fb < 100000) {
			fBudget = String.valueOf(fb);
		} else if (fb >= 100000 && fb < 10000000) {
			fBudget = String.valueOf(fb / 10000) + "万";
		} else if (fb >= 10000000 && fb < 100000000) {
			fBudget = String.valueOf(fb / 10000000) + "千万";
		} else if (fb >= 100000000) {
			fBudget = String.valueOf(fb / 100000000) + "亿";
		}
		return fBudget;
	}

	/** 公告金额: yuan，两位小数 */
	public static String translateBudget2dot(String budget) {
		String fBudget = "";
		// The '#.00' pattern always prints two decimals but drops a zero integer part, so 0.5
		// formats as '.50'; rounding uses DecimalFormat's default half-even mode.
		DecimalFormat df = new DecimalFormat("#.00");
		if (TextUtils.isEmpty(budget)) {
			return fBudget;
		}
		double fb = Double.valueOf(budget);
		// Same ranges and divisors as translateBudget: for example, 250000 gives '25.00万' and
		// 35000000 gives '3.50千万'.
		if (fb < 100000) {
			fBudget = df.format(fb);
		} else if (fb >= 100000 && fb < 10000000) {
			fBudget = df.format(fb / 10000) + "万";
		} else if (fb >= 10000000 && fb < 100000000) {
			fBudget = df.format(fb / 10000000) + "千万";
		} else if (fb >= 100000000) {
			fBudget = df.format(fb / 100000000) + "亿";
		}
		return fBudget;
	}

}
