/*
 * Wraps android.util.Log with one level threshold and a call-site suffix, and appends formatted
 * blocks to files under external storage. Each v/i/d/w/e/wtf/a call logs only when LOG_LEVEL is at
 * or below that method's level, and its message gets the file, line and method of a stack frame
 * that GetMessage picks by index. The writeFiles and writeAlarmLog methods run only at LEVEL_DEBUG
 * or lower. They create any missing folders, append to the file and echo the block through d, and
 * they print any failure instead of throwing it. LOG_LEVEL and FILEPATH are public mutable statics
 * that all of these read.
 */
package kr.co.branetor.comm;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import kr.co.branetor.kplayer.util.CalendarProvider;

import org.apache.http.params.HttpParams;

public class BaseLog {

	public static final boolean LOG_FOR_RELEASE = true; 
	/**
	 * With LOG_FOR_RELEASE true this starts at LEVEL_NOTHING (7), above every method's level, so
	 * nothing logs until LOG_LEVEL is lowered at runtime. The LEVEL_ constants are compile-time
	 * constants, so they hold their values here even though they are declared below.
	 */
	public static int LOG_LEVEL = LOG_FOR_RELEASE ? BaseLog.LEVEL_NOTHING : BaseLog.LEVEL_VERVOSE;
	
	private static final String AppTag = "K Player";
	
	/**
	 * External storage root with a trailing slash, set at class load. The writers append the
	 * caller's folder and file names straight onto it.
	 */
	public static String FILEPATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
	
	/**
	 * In this scale info ranks below debug, so LOG_LEVEL = LEVEL_DEBUG keeps d, w, e, a and wtf
	 * but drops i and v.
	 */
	public static final int LEVEL_VERVOSE = 0;
	public static final int LEVEL_INFO = 1;
	public static final int LEVEL_DEBUG = 2;
	public static final int LEVEL_WARN = 3;
	public static final int LEVEL_ERROR = 4;
	public static final int LEVEL_ASSERT = 5;
	public static final int LEVEL_WTF = 6;
	public static final int LEVEL_NOTHING = 7;
	
	
	private static String GetMessage(String msg)
	{
		return GetMessage(msg, 4);
	}
	
	/**
	 * Takes frame nStackpos from the current thread's stack trace. Each wrapper frame between the
	 * caller and this method shifts the wanted frame by one, so the short overloads pass 5 where a
	 * direct four-argument call passes 4. An index past the end logs both sizes and returns "",
	 * which drops the message. A null msg counts as "", and a result looks like "msg [[ at
	 * Foo.java 42, run() ]]".
	 */
	private static String GetMessage(String msg, int nStackpos)
	{
		StackTraceElement[] curr_ts = Thread.currentThread().getStackTrace();
		if (nStackpos >= curr_ts.length)
		{
			Log.e(null, "-- stack_pos = " + nStackpos + "  --curr_ts.length = " + curr_ts.length);
			return "";		
		}
		
		StackTraceElement ste = curr_ts[nStackpos];				
        StringBuilder sb = new StringBuilder();
        
        if (msg == null)
        	msg = "";
        
        sb.append(msg);
        sb.append(" [[ at ");
        sb.append(ste.getFileName());
        sb.append(" ");
        sb.append(ste.getLineNumber());
        sb.append(", ");
        sb.append(ste.getMethodName());
        sb.append("() ]]");
        
        msg = sb.toString();
        
        return msg;		
	}
	
	/**
	 * The tag falls back through getTag, and tr may be null.
	 */
	public static void e(String tag, String msg, Throwable tr, int stack_pos) {
		if(LOG_LEVEL <= LEVEL_ERROR)
			Log.e(getTag(tag), GetMessage(msg, stack_pos), tr);
	}	
	
	public static void e(String tag, String msg, Throwable tr) {
		e(tag, msg, tr, 5);
	}

	public static void e(String tag, String msg) {
		e(tag, msg, null, 5);
	}
	
	public static void e(String msg, Throwable tr) {
		e(null, msg, tr, 5);
	}

	/**
	 * tr must be non-null, since its message becomes the log text.
	 */
	public static void e(Throwable tr) {
		e(null, tr.getMessage(), tr, 5);
	}
	public static void e(String msg) {
		e(null, msg, null, 5);
	}
	
	/**
	 * The i, d, v and wtf families follow the same pattern, each gated by its own level.
	 */
	public static void i(String tag, String msg, Throwable tr, int stack_pos) {
		if(LOG_LEVEL <= LEVEL_INFO)
			Log.i(getTag(tag), GetMessage(msg, stack_pos), tr);
	}	
	
	public static void i(String tag, String msg, Throwable tr) {
		i(tag, msg, tr, 5);
	}

	public static void i(String tag, String msg) {
		i(tag, msg, null, 5);
	}
	
	public static void i(String msg) {
		i(null, msg, null, 5);
	}
	
	public static void d(String tag, String msg, Throwable tr, int stack_pos) {
		if(LOG_LEVEL <= LEVEL_DEBUG)
			Log.d(getTag(tag), GetMessage(msg, stack_pos), tr);
	}	
	
	public static void d(String tag, String msg, Throwable tr) {
		d(tag, msg, tr, 5);
	}

	public static void d(String tag, String msg) {
		d(tag, msg, null, 5);
	}
	
	public static void d(String msg) {
		d(null, msg, null, 5);
	}
	
	public static void d(Throwable tr) {
		d(null, tr.getMessage(), tr, 5);
	}
	
	
	public static void v(String tag, String msg, Throwable tr, int stack_pos) {
		if(LOG_LEVEL <= LEVEL_VERVOSE)
			Log.v(getTag(tag), GetMessage(msg, stack_pos), tr);
	}	
	
	public static void v(String tag, String msg, Throwable tr) {
		v(tag, msg, tr, 5);
	}

	public static void v(String tag, String msg) {
		v(tag, msg, null, 5);
	}
	
	public static void v(String msg) {
		v(null, msg, null, 5);
	}
	
	
	public static void w(String tag, String msg, Throwable tr, int stack_pos) {
		if(LOG_LEVEL <= LEVEL_WARN)
			Log.w(getTag(tag), GetMessage(msg, stack_pos), tr);
	}	
	
	public static void w(String tag, String msg, Throwable tr) {
		w(tag, msg, tr, 5);
	}

	public static void w(String tag, String msg) {
		w(tag, msg, null, 5);
	}
	
	public static void w(String msg) {
		w(null, msg, null, 5);
	}
	
	public static void wtf(String tag, String msg, Throwable tr, int stack_pos) {
		if(LOG_LEVEL <= LEVEL_WTF)
			Log.wtf(getTag(tag), GetMessage(msg, stack_pos), tr);
	}	
	
	public static void wtf(String tag, String msg, Throwable tr) {
		wtf(tag, msg, tr, 5);
	}

	public static void wtf(String tag, String msg) {
		wtf(tag, msg, null, 5);
	}
	
	public static void wtf(String msg) {
		wtf(null, msg, null, 5);
	}
	
	
	/**
	 * Unlike the other families, the tag reaches Log.println unchanged, with no getTag fallback,
	 * and no throwable is taken.
	 */
	public static void a(String tag, String msg, int stack_pos) {
		if(LOG_LEVEL <= LEVEL_ASSERT)
			Log.println(Log.ASSERT, tag, GetMessage(msg, stack_pos));
	}	
	
	public static void a(String tag, String msg) {
		a(tag, msg, 5);
	}		
	
	public static void a(String msg) {
		a(null, msg, 5);
	}
	
	
	public static String getStackTraceString(Throwable tr) {
		return Log.getStackTraceString(tr);
	}
	
	/**
	 * Appends a line holding the text and a 12-hour timestamp with an AM/PM marker to
	 * alarm_log.txt under FILEPATH/alarm/log/, creating the folders first. The newLine written
	 * before the text separates entries.
	 */
	public static void writeAlarmLog(String strLogText) {

		if(LOG_LEVEL > LEVEL_DEBUG)
			return ;
		
		try {

			String strFolderPath = FILEPATH + "/alarm/log/";
			File dirs = new File(strFolderPath);
			if (!dirs.isDirectory()) {
				dirs.mkdirs();
			}

			strFolderPath += "/alarm_log.txt";
			File newLogFile = new File(strFolderPath);
			// The exists check only prints to stdout; FileWriter in append mode either creates the
			// file or extends it.
			if (!newLogFile.exists()) {
				System.out.print("new file");
			} else {
				System.out.print("exist file " + strFolderPath);
			}

			BufferedWriter out;
			out = new BufferedWriter(new FileWriter(strFolderPath, true),
					8 * 1024);

			SimpleDateFormat format = new SimpleDateFormat(
					" :: yyyy.MM.dd.aa hh:mm:ss");
			out.newLine();
			out.write(strLogText + format.format(CalendarProvider.getCalendar().getTime()));

			out.close();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Appends a block with the time, URL, the params' toString and the content to FILEPATH +
	 * folderPath + filePath. Both names are trimmed and joined without a separator, so "logs/" and
	 * "a.txt" give FILEPATH + "logs/a.txt". Afterwards the URL and content are echoed through d,
	 * and frame index 4 makes this method the reported call site.
	 */
	public static void writeFiles(String strLogText,
			String folderPath, String filePath , HttpParams httpParams, String strURL) {

		if(LOG_LEVEL > LEVEL_DEBUG)
			return ;
		
		try {

			String strFolderPath = FILEPATH + folderPath.trim();
			File dirs = new File(strFolderPath);
			if (!dirs.isDirectory()) {
				dirs.mkdirs();
			}

			strFolderPath += filePath.trim();
			File newLogFile = new File(strFolderPath);
			if (!newLogFile.exists()) {
				System.out.print("new file");
			} else {
				System.out.print("exist file " + strFolderPath);
			}

			BufferedWriter out;
			out = new BufferedWriter(new FileWriter(strFolderPath, true),
					8 * 1024);

			out.write("*************************************************************\n");
			SimpleDateFormat format = new SimpleDateFormat(
					"yyyy년 MM월 dd일 aa hh시 mm분 ss초");
			out.write("====== Current Time = "
					+ format.format(CalendarProvider.getCalendar().getTime()) + "======");

			out.newLine();
			out.write("--------------------------- Params --------------------------");
			out.newLine();
			out.newLine();
			out.write("URL = " + strURL);
			out.newLine();
			// httpParams must be non-null; its toString is written as is.
			out.write(httpParams.toString());
			out.newLine();
			out.write("--------------------------- Content -------------------------");
			out.newLine();
			
			out.write(strLogText);
			out.newLine();
			out.write("*************************************************************\n\n");

			out.close();
			
			d(null, "*************************************************************", null, 4);
			d(null, "URL = " + strURL, null, 4);
			d(null, "--------------------------- Content -------------------------", null, 4);
			d(null, strLogText);
			d(null, "*************************************************************", null, 4);
			
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	
	/**
	 * Writes the same block as the HttpParams form but lists each key with the strValues entry at
	 * the same index. strValues needs a non-null entry for every key. Otherwise the finally closes
	 * the writer, the exception reaches the outer catch, and the debug echo is skipped.
	 */
	public static void writeFiles(String strLogText,
			String folderPath, String filePath , String[] strKeys, Object[] strValues, String strURL) {

		if(LOG_LEVEL > LEVEL_DEBUG)
			return ;
		
		try {

			String strFolderPath = FILEPATH + folderPath.trim();
			File dirs = new File(strFolderPath);
			if (!dirs.isDirectory()) {
				dirs.mkdirs();
			}

			strFolderPath += filePath.trim();
			File newLogFile = new File(strFolderPath);
			if (!newLogFile.exists()) {
				System.out.print("new file");
			} else {
				System.out.print("exist file " + strFolderPath);
			}

			BufferedWriter out;
			out = new BufferedWriter(new FileWriter(strFolderPath, true),
					8 * 1024);

			out.write("*************************************************************\n");
			SimpleDateFormat format = new SimpleDateFormat(
					"yyyy년 MM월 dd일 aa hh시 mm분 ss초");
			out.write("====== Current Time = "
					+ format.format(CalendarProvider.getCalendar().getTime()) + "======");

			out.newLine();
			out.write("--------------------------- Params --------------------------");
			out.newLine();
			out.newLine();
			out.write("URL = " + strURL);
			out.newLine();
			try {
			if(strKeys != null)
			{
				for(int i = 0 ; i < strKeys.length ; i ++)
				{
					out.write(strKeys[i] + " = " + strValues[i].toString());
					out.newLine();
				}
			}
			out.newLine();
			out.write("--------------------------- Content -------------------------");
			out.newLine();
			
			out.write(strLogText);
			out.newLine();
			out.write("*************************************************************\n\n");

			} finally {
				out.close();
			}
			
			d(null, "*************************************************************", null, 4);
			d(null, "URL = " + strURL, null, 4);
			if(strKeys != null)
			{
				for(int i = 0 ; i < strKeys.length ; i ++)
				{
					d(null, strKeys[i] + " = " + strValues[i].toString(), null, 4);						
				}
			}
			d(null, "--------------------------- Content -------------------------", null, 4);
			d(null, strLogText);
			d(null, "*************************************************************", null, 4);
			
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Writes a shorter block with a 24-hour (HH) timestamp, and a null text is written to the file
	 * as "".
	 */
	public static void writeFiles(String strLogText,
			String folderPath, String filePath) {
		if(LOG_LEVEL > LEVEL_DEBUG)
			return ;
		
		
		try {

			String strFolderPath = FILEPATH + folderPath.trim();
			File dirs = new File(strFolderPath);
			if (!dirs.isDirectory()) {
				dirs.mkdirs();
			}

			strFolderPath += filePath.trim();
			File newLogFile = new File(strFolderPath);
			if (!newLogFile.exists()) {
				System.out.print("new file");
			} else {
				System.out.print("exist file " + strFolderPath);
			}

			BufferedWriter out;
			out = new BufferedWriter(new FileWriter(strFolderPath, true),
					8 * 1024);

			out.write("***********************************************\n");
			SimpleDateFormat format = new SimpleDateFormat(
					"yyyy년 MM월 dd일 aa HH시 mm분 ss초");
			out.write("====== Current Time = "
					+ format.format(CalendarProvider.getCalendar().getTime()) + "======");
			out.newLine();
			out.write("------------------ Content -----------------");
			out.newLine();
			out.write(strLogText == null ? "" : strLogText);
			out.newLine();
			out.write("***********************************************\n\n");

			out.close();
			
			d(null, "***********************************************\n", null, 4);
			d(null, "====== Current Time = " + format.format(CalendarProvider.getCalendar().getTime()) + "======", null, 4);
			d(null, "--------------------------- Content -------------------------", null, 4);
			d(null, strLogText);
			d(null, "*************************************************************", null, 4);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The empty folder puts the file straight under FILEPATH, e.g. "x.txt" becomes FILEPATH +
	 * "x.txt".
	 */
	public static void writeFiles(String strLogText,
			String filePath) {
		
		writeFiles(strLogText, "", filePath);
		
	}
	

	//기본경로에 저장됨
	public static void writeFiles(Throwable exception,
			String defaultPath, String logPath, String fileName) {
		
		if(LOG_LEVEL > LEVEL_DEBUG)
			return ;
		
		try {

			// Unlike the other writers, the base directory here is the caller's defaultPath, not
			// FILEPATH.
			String strFolderPath = defaultPath + logPath.trim();
			File dirs = new File(strFolderPath);
			if (!dirs.isDirectory()) {
				dirs.mkdirs();
			}

			strFolderPath += fileName.trim();
			File newLogFile = new File(strFolderPath);
			if (!newLogFile.exists()) {
				System.out.print("new file");
			} else {
				System.out.print("exist file " + strFolderPath);
			}

			BufferedWriter out;
			out = new BufferedWriter(new FileWriter(strFolderPath, true),
					8 * 1024);

			out.write("***********************************************\n");
			SimpleDateFormat format = new SimpleDateFormat(
					"yyyy년 MM월 dd일 aa HH시 mm분 ss초");
			out.write("====== Current Time = "
					+ format.format(CalendarProvider.getCalendar().getTime()) + "======");
			out.newLine();
			out.write("------------------ Content -----------------");
			out.newLine();
			flushThrowable(out, exception);
			out.newLine();
			out.write("***********************************************\n\n");

			out.close();
			
			d(null, "*************************************************************", null, 4);
			d(null, exception.getMessage(), null, 4);
			// Passing the exception as the throwable makes Log append its full stack trace.
			d(null, exception.toString(), exception, 4);
			d(null, "*************************************************************", null, 4);
			
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Same as the Throwable writer, but the file goes under FILEPATH and a url line comes before
	 * the trace.
	 */
	public static void writeFiles(String strURL, Throwable exception,
			String folderPath, String filePath) {
		
		if(LOG_LEVEL > LEVEL_DEBUG)
			return ;
		
		try {

			String strFolderPath = FILEPATH + folderPath.trim();
			File dirs = new File(strFolderPath);
			if (!dirs.isDirectory()) {
				dirs.mkdirs();
			}

			strFolderPath += filePath.trim();
			File newLogFile = new File(strFolderPath);
			if (!newLogFile.exists()) {
				System.out.print("new file");
			} else {
				System.out.print("exist file " + strFolderPath);
			}

			BufferedWriter out;
			out = new BufferedWriter(new FileWriter(strFolderPath, true),
					8 * 1024);

			out.write("***********************************************\n");
			SimpleDateFormat format = new SimpleDateFormat(
					"yyyy년 MM월 dd일 aa HH시 mm분 ss초");
			out.write("====== Current Time = "
					+ format.format(CalendarProvider.getCalendar().getTime()) + "======");
			out.newLine();
			out.write("url = " + strURL);
			out.newLine();
			out.write("------------------ Content -----------------");
			out.newLine();
			flushThrowable(out, exception);
			out.newLine();
			out.write("***********************************************\n\n");

			out.close();
			
			d(null, "*************************************************************", null, 4);
			d(null, "url = " + strURL, null, 4);
			d(null, exception.getMessage(), null, 4);
			d(null, exception.toString(), exception, 4);
			d(null, "*************************************************************", null, 4);
			
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Writes the message when there is one, then the toString and one line per stack frame, then
	 * recurses into the cause. A cause equal to the exception itself ends the walk. The exception
	 * must be non-null, because getMessage is read first.
	 */
	private static void flushThrowable(BufferedWriter out, Throwable exception)
			throws IOException {
		
		if(LOG_LEVEL > LEVEL_DEBUG)
			return ;
		
		if(exception.getMessage() != null)
		{
			out.write(exception.getMessage());
			out.newLine();
		}
		if (exception != null){
			out.write(exception.toString());
			out.newLine();
		}
		for (StackTraceElement ste : exception.getStackTrace()) {
			out.write(ste.toString());
			out.newLine();
		}
		if (exception.getCause() != null
				&& !exception.getCause().equals(exception))
			flushThrowable(out, exception.getCause());
	}

	/**
	 * Falls back to the fixed application tag when tag is null.
	 */
	private static String getTag(String tag) {
		if (tag != null)
			return tag;

		return AppTag;		
	}
}
