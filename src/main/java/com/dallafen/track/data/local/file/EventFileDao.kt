/*
 * Stores tracking events as files under the app's files directory: a "temp" folder holds the file
 * being written, and an "out" folder holds files waiting to upload. insertFile encodes each event
 * with protobuf helpers, writing the public params once per file and private params for every
 * event, while insertAll appends plain text lines. When the save file grows past FILE_MAX_SIZE,
 * dynamicStoreFile renames the non-empty temp files into out and selects both current files again.
 * getEvents reads the first out file, and deleteEvents removes it and moves on to the next.
 * fileNameSet records which save files already hold public params, and insertFile and
 * dynamicStoreFile touch it only while holding the shared fair lock.
 */
package com.dallafen.track.data.local.file

import android.content.Context
import com.dallafen.track.data.TrackEvent
import com.dallafen.track.data.local.Event
import com.dallafen.track.data.local.db.EventDao
import com.dallafen.track.protobuf.ProtobufConvertUtil
import com.dallafen.track.protobuf.ProtobufUtil
import com.dallafen.track.utilities.Trace
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.util.concurrent.locks.ReentrantLock

class EventFileDao(
    private val context: Context,
    val lock: ReentrantLock = ReentrantLock(true)
) : EventDao {

    // 存储中的文件
    private var currentSaveLogFile: File = findCurrentSaveLogFile()

    // 待同步的文件
    private var currentSyncLogFile: File? = findCurrentSyncLogFile()

    // 已写入文件的公参文件名
    private var fileNameSet: MutableSet<String> = mutableSetOf()

    /**
     * Each line of the current out file becomes one Event. The result is empty when there is no
     * out file or the file is gone. No lock is taken here.
     */
    override suspend fun getEvents(): List<Event> {
        val events = mutableListOf<Event>()
        currentSyncLogFile?.let { file ->
            if (file.exists()) {
                val reader = FileReader(file)
                reader.readLines().forEach {
                    events.add(Event(it))
                }
                reader.close()
            }
        }
        return events
    }

    override suspend fun getFiles(): List<File>? {
        return getAllSyncFiles()
    }

    /**
     * The lock is reentrant, so the nested dynamicStoreFile calls can take it again while this
     * method holds it.
     */
    override suspend fun insertFile(event: Event) {
        try {
            this.lock.lock()
            val trackEvent = TrackEvent.fromContent(event.content)
            val encodeEvent = trackEvent.encodePayload().toByteArray()
            val eventSize = encodeEvent.size
            // 文件已写入公参 & 事件大小超限，写入新文件
            if (fileNameSet.contains(currentSaveLogFile.name) && eventSize >= FILE_MAX_SIZE) {
                // Rotates first only when this file already has public params and the encoded
                // event alone reaches FILE_MAX_SIZE, e.g. a 20480-byte payload. A file still
                // without public params keeps the event.
                dynamicStoreFile()
            }
            Trace.beginSection("lock：start===========$fileNameSet,埋点：${trackEvent.id}")

            // Events with null params write nothing, but they still reach the size check below.
            trackEvent.params?.let { params ->
                // 写入公参信息、私参信息
                if (!fileNameSet.contains(currentSaveLogFile.name)) {
                    // A new file gets the public params and this event's private params in one
                    // write. If either encoding is empty, nothing is written or recorded, so the
                    // next event tries the public params again.
                    val pubData = ProtobufConvertUtil.writePublicParams(params)
                    val priData = ProtobufConvertUtil.writePrivateParams(trackEvent.id, params)
                    if (pubData.isNotEmpty() && priData.isNotEmpty()) {
                        Trace.beginSection(
                            "writeAllParams：${currentSaveLogFile.name},埋点：${trackEvent.id}"
                        )
                        // Recorded before the write so that later events in this file append only
                        // their private params.
                        fileNameSet.add(currentSaveLogFile.name)
                        ProtobufUtil.writeFile(pubData, priData, currentSaveLogFile)
                    }
                } else {
                    Trace.beginSection(
                        "writePrivateParams：${currentSaveLogFile.name},埋点：${trackEvent.id}"
                    )
                    ProtobufUtil.writeFile(
                        ProtobufConvertUtil.writePrivateParams(trackEvent.id, params),
                        currentSaveLogFile
                    )
                }
            }
            Trace.endSection("lock：end===============$fileNameSet ,埋点：${trackEvent.id}")

            // The check runs after the write, so a file can go over FILE_MAX_SIZE by up to one
            // event before it is moved to out.
            if (currentSaveLogFile.length() > FILE_MAX_SIZE) {
                // 当前存储文件超限，移动到 out，创建新的存储文件
                dynamicStoreFile()
            }
        } finally {
            this.lock.unlock()
        }
    }

    /**
     * Appends each event's toString as one line, the format getEvents reads back. Unlike
     * insertFile, it takes no lock and writes no public params.
     */
    override suspend fun insertAll(events: List<Event>) {
        val writer = FileWriter(currentSaveLogFile, true)
        events.forEach {
            writer.write(it.toString())
            writer.write("\n")
        }
        writer.close()
        if (currentSaveLogFile.length() > FILE_MAX_SIZE) {
            // 当前存储文件超限，移动到 out，创建新的存储文件
            dynamicStoreFile()
        }
    }

    /**
     * The arguments are not used. The whole current out file is deleted, which is the file
     * getEvents read, and then the next out file is chosen.
     */
    override suspend fun deleteEvents(vararg event: Event) {
        currentSyncLogFile?.let {
            if (it.exists()) {
                it.delete()
            }
        }
        // 重新找到需要同步的文件
        currentSyncLogFile = findCurrentSyncLogFile()
    }

    // 动态存储文件
    fun dynamicStoreFile() {
        try {
            this.lock.lock()
            // 当前存储日志文件移动到 out 目录
            var hasSyncMoved = false
            val syncDir = safeGetStoreDir(DIR_FILE_SYNC)
            val saveDir = safeGetStoreDir(DIR_FILE_SAVE)

            // Every non-empty temp file moves to out under the same name, not just the current
            // one. Empty files stay in temp.
            saveDir.listFiles()?.let { saveFileArray ->
                if (saveFileArray.isNotEmpty()) {
                    saveFileArray.forEach {
                        if (it.length() > 0) {
                            Trace.beginSection(
                                "同步中：${currentSaveLogFile.name},${it.name}"
                            )
                            it.renameTo(File(syncDir, it.name))
                            // Clearing this entry means the save file chosen below must write the
                            // public params again, even if it has the same name.
                            fileNameSet.remove(currentSaveLogFile.name)
                            hasSyncMoved = true
                        }
                    }
                }
            }

            // With no move, for example when the save file is still empty, both current files stay
            // as they were.
            if (hasSyncMoved) {
                // 重新创建一个 存储日志文件
                currentSaveLogFile = findCurrentSaveLogFile()
                currentSyncLogFile = findCurrentSyncLogFile()
                Trace.endSection("同步后：${currentSaveLogFile.name}")
            }
        } finally {
            this.lock.unlock()
        }
    }

    /**
     * When temp is empty or cannot be listed, a new file is created and named with the current
     * time in milliseconds. Otherwise the last entry is taken, in whatever order listFiles
     * returns.
     */
    private fun findCurrentSaveLogFile(): File {
        val dir = safeGetStoreDir(DIR_FILE_SAVE)
        val saveDir = dir.listFiles()
        if (saveDir.isNullOrEmpty()) {
            return File(dir, "${System.currentTimeMillis()}").also { it.createNewFile() }
        } else {
            // 取最后一项，作为当前存储文件
            return saveDir.last()
        }
    }

    /**
     * Null when out has no files, so getEvents returns an empty list and deleteEvents deletes
     * nothing.
     */
    private fun findCurrentSyncLogFile(): File? {
        val dir = safeGetStoreDir(DIR_FILE_SYNC)
        val syncDir = dir.listFiles()
        if (syncDir.isNullOrEmpty()) {
            return null
        } else {
            // 取第一项，是待同步的
            return syncDir[0]
        }
    }

    /**
     * Returns null rather than an empty list when out has no files; getFiles passes this straight
     * through.
     */
    fun getAllSyncFiles(): List<File>? {
        val dir = safeGetStoreDir(DIR_FILE_SYNC)
        val syncDir = dir.listFiles()
        if (syncDir.isNullOrEmpty()) {
            return null
        } else {
            // 返回全部待同步的文件
            return syncDir.toList()
        }
    }

    /**
     * mkdir creates only this one folder level beneath context.filesDir.
     */
    private fun safeGetStoreDir(path: String): File {
        return File(context.filesDir, path).apply {
            if (!exists()) {
                mkdir()
            }
        }
    }

    companion object {
        // 文件存储路径
        const val DIR_FILE_SAVE = "temp"
        const val DIR_FILE_SYNC = "out"
        const val DIR_FILE_ERROR = "error_file"

        // 存储文件，限制最大值 20Kb  1byte=8bit  1Kb = 1024byte
        const val FILE_MAX_SIZE = 20 * 1024

        // 单个事件最大值
        const val EVENT_MAX_SIZE = 20 * 1024
    }
}
