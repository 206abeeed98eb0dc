/*
 * Wraps android.util.Log behind a switch that is off by default, and can also append messages to a
 * text file in the app's external files "log" directory. Each call takes a StackTraceElement from
 * a fresh Throwable, where index 0 is the logging method itself. The chosen index therefore
 * decides which caller's file and line appear in the message that one of the build overloads
 * formats. setOpenLog(true) must run before anything is printed. File output also needs
 * setOpenLogToFile(true), and writeToFile opens one shared FileWriter on first use and keeps
 * appending to it.
 */
package com.chaos.module_common_business.util

import android.util.Log
import com.chaos.lib_common.BaseApplication
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 日志工具类
 *
 * 需要加入log的方法如下：
 *
 * LogUtils.d(String msg)
 * LogUtils.d(String logKey,String msg)
 * LogUtils.d(String logKey,String msg,boolean printStackTrace)
 *
 * LogUtils.v(String logKey,String msg)
 * LogUtils.v(String logKey,String msg,int stackIndex)
 * LogUtils.i(String logKey,String msg)
 * LogUtils.i(String logKey,String msg,int stackIndex)
 * LogUtils.e(String logKey,String msg)
 * LogUtils.e(String logKey,String msg,Throwable e)
 * LogUtils.w(String logKey,String msg)
 *
 */
object LogUtils {
    private val TAG = "LK"
    /**
     * Every logging method returns immediately while this is false.
     */
    private var sOpenLog = false
    private var sOpenLogToFile = false
    /**
     * Opened on the first file write, named after that moment, and reused for every later write in
     * the process.
     */
    private var mFileWriter: FileWriter? = null

    fun setOpenLog(isOpenLog: Boolean) {
        sOpenLog = isOpenLog
    }

    /**
     * 将Log写入文件
     */
    fun setOpenLogToFile(isOpenLog: Boolean) {
        sOpenLogToFile = isOpenLog
    }

    fun d(msg: String?) {
        if (!sOpenLog) return
        // Index 1 is the direct caller, one frame above this method.
        val ste = Throwable().stackTrace[1]
        val content = build(msg ?:"", ste)
        Log.d(TAG, content)
        if (sOpenLogToFile) {
            writeToFile(content)
        }
    }

    fun d(logKey: String?, msg: String?, showStack: Boolean = false) {
        if (!sOpenLog) return
        val ste: StackTraceElement
        val content: String
        if (showStack) {
            // With showStack, printMethodStack's call chain is put in front of the message.
            ste = Throwable().stackTrace[1]
            val stackMsg = printMethodStack() + " " + msg
            content = build(logKey, stackMsg, ste)
        } else {
            // The first frame outside LogUtils is the caller's, whether or not the
            // default-argument bridge sits on the stack.
            ste = Throwable().stackTrace.first { it.className != LogUtils::class.java.name }
            content = build(logKey, msg, ste)
        }
        Log.d(TAG, content)
        if (sOpenLogToFile) {
            writeToFile(content)
        }
    }

    fun v(logKey: String?, msg: String?, stackIndex: Int) {
        if (!sOpenLog) return
        // stackIndex picks the reported frame, and an index past the stack depth throws
        // ArrayIndexOutOfBoundsException. Verbose and info output never goes to the file.
        val ste = Throwable().stackTrace[stackIndex]
        val content = build(logKey, msg, ste)
        Log.v(TAG, content)
    }

    // Index 2 skips this overload so the caller's frame is logged
    fun v(logKey: String?, msg: String?) {
        v(logKey, msg, 2)
    }

    fun i(logKey: String?, msg: String?, stackIndex: Int) {
        if (!sOpenLog) return
        val ste = Throwable().stackTrace[stackIndex]
        val content = build(logKey, msg, ste)
        Log.i(TAG, content)
    }

    // Index 2 skips this overload so the caller's frame is logged
    fun i(logKey: String?, msg: String?) {
        i(logKey, msg, 2)
    }

    fun w(logKey: String, msg: String?) {
        if (!sOpenLog) return
        val ste = Throwable().stackTrace[1]
        val content = build(logKey, msg, ste)
        // build already starts with [logKey], so logcat shows the key twice, e.g.
        // "[k][k][5](A.kt:9):msg"; the file line has it once.
        Log.w(TAG, "[$logKey]$content")
        if (sOpenLogToFile) {
            writeToFile(content)
        }
    }

    fun e(tag: String, tr: Throwable) {
        if (!sOpenLog) return
        val ste = Throwable().stackTrace[1]
        // Uses the given tag as the logcat tag, with an empty message and the throwable's trace;
        // nothing is written to the file.
        val content = build(tag, "", ste, tr)
        Log.e(tag, content, tr)
    }

    fun e(msg: String?) {
        if (!sOpenLog) return
        val ste = Throwable().stackTrace[1]
        // The tag is fixed to "LogUtils" for both the prefix and logcat.
        val content = build("LogUtils", msg, ste)
        Log.e("LogUtils", content)
        if (sOpenLogToFile) {
            writeToFile(content)
        }
    }

    fun e(logKey: String?, msg: String?) {
        if (!sOpenLog) return
        val ste = Throwable().stackTrace[1]
        val content = build(logKey, msg, ste)
        Log.e(logKey, content)
        if (sOpenLogToFile) {
            writeToFile(content)
        }
    }

    fun e(logKey: String, msg: String, e: Throwable) {
        if (!sOpenLog) return
        val ste = Throwable().stackTrace[1]
        val content = build(logKey, msg, ste)
        // Logcat gets the short line plus the throwable's trace. The file gets the variant from
        // the four-argument build, which holds only e.message.
        Log.e(TAG, content, e)
        if (sOpenLogToFile) {
            val errorContent = build(logKey, msg, ste, e)
            writeToFile(errorContent)
        }
    }

    fun t(tag: String?, str: String) {
        if (sOpenLog) {
            i(tag, "DebugInfo: $str")
            // Besides the info line, prints a new Throwable whose message is tag to stderr,
            // showing the full call stack.
            Throwable(tag).printStackTrace()
        }
    }

    /**
     * Synchronized because every logging path shares one writer. The flag is checked again so a
     * direct call stays silent when file logging is off.
     */
    @Synchronized
    private fun writeToFile(strLog: String?) {
        if (!sOpenLogToFile) {
            return
        }
        val sd = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault())
        val dat = sd.format(Date())
        try {
            // The file name uses the first write's time, as SettingsLog-<yyyy-MM-dd-HH-mm-ss>.txt,
            // and the file is opened in append mode. If the external directory is unavailable, the
            // message is dropped. If the writer can't be created, the write below throws and is
            // logged as "write file fail".
            if (mFileWriter == null) {
                val externalFilesDir = BaseApplication.mInstance.getExternalFilesDir("log")
                if (externalFilesDir == null) return
                if (!externalFilesDir.exists()) {
                    externalFilesDir.mkdirs()
                }
                try {
                    val logPath = externalFilesDir.toString() + File.separator + "SettingsLog-" + dat + ".txt"
                    mFileWriter = FileWriter(logPath, true)
                } catch (e: IOException) {
                    Log.e(TAG, "create file writer fail", e)
                }
            }
            // Each entry is the write time, a colon, the message and CRLF.
            mFileWriter!!.write(dat)
            mFileWriter!!.write(":")
            mFileWriter!!.write(strLog)
            mFileWriter!!.write("\r\n")
            mFileWriter!!.flush()
        } catch (e: Exception) {
            Log.e(TAG, "write file fail", e)
        }
    }

    /**
     * Produces "[threadId](File.kt:42):msg". A negative line number drops ":42" and an unknown
     * file gives "(Unknown Source)". Native frames give "(Native Method)" with no colon before the
     * message.
     */
    private fun build(log: String?, ste: StackTraceElement): String {
        val sb = StringBuilder()
        sb.append("[").append(Thread.currentThread().id).append("]")

        if (ste.isNativeMethod) {
            sb.append("(Native Method)")
        } else {
            val fName = ste.fileName
            if (fName == null) {
                sb.append("(Unknown Source)")
            } else {
                val lineNum = ste.lineNumber
                sb.append('(').append(fName)
                if (lineNum >= 0) {
                    sb.append(':').append(lineNum)
                }
                sb.append("):")
            }
        }

        sb.append(log)
        return sb.toString()
    }

    /**
     * Same layout with the key first, e.g. "[key][7](A.kt:42):text".
     */
    private fun build(logKey: String?, msg: String?, ste: StackTraceElement): String {
        val sb = StringBuilder()
        sb.append("[").append(logKey).append("][")
                .append(Thread.currentThread().id).append("]")

        if (ste.isNativeMethod) {
            sb.append("(Native Method)")
        } else {
            val fileName = ste.fileName
            if (fileName == null) {
                sb.append("(Unknown Source)")
            } else {
                val lineNum = ste.lineNumber
                sb.append('(').append(fileName)
                if (lineNum >= 0) {
                    sb.append(':').append(lineNum)
                }
                sb.append("):")
            }
        }

        sb.append(msg)
        return sb.toString()
    }

    private fun build(logKey: String?, msg: String?, ste: StackTraceElement, e: Throwable): String {
        // Uses the frame's own toString and only the throwable's message, not its stack, with CRLF
        // before the message.
        return "[$logKey]$ste:$msg\r\ne:${e.message}"
    }

    /**
     * Lists frames from classes whose name contains "com.chaos", newest first, as
     * class->>method:line, and skips LogUtils frames. printMethodStack's own frame, at index 0,
     * adds the header line instead.
     */
    private fun printMethodStack(): String {
        val buffer = StringBuffer()
        val stackTrace = Throwable().stackTrace
        for (i in stackTrace.indices) {
            val value = stackTrace[i]
            if (value.isNativeMethod) {
                continue
            }
            if (value.className.contains("com.chaos")) {
                if (value.methodName.contains("printMethodStack")) {
                    buffer.append("函数调用栈：\n")
                } else if (!value.className.contains("LogUtils")) {
                    buffer.append(value.className).append("->>").append(value.methodName).append(":").append(value.lineNumber).append("\n")
                }
            }
        }
        buffer.append("日志：")
        return buffer.toString()
    }
}
