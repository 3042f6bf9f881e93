/*
 * Writes and reads files of length-prefixed protobuf records, where each record is a 4-byte
 * big-endian length followed by that many payload bytes. The writeFile overloads append records:
 * either a public record followed by a private one, or a private record alone. Each record is
 * built by concatByte, which reads the prefix back and returns the record only if the prefix
 * matches the payload size. parseFile reads the whole file, decodes the first record as
 * PublicParams and every later complete record as PrivateParams, and prints them. The rest are
 * standalone byte, file and list helpers.
 */
package com.dallafen.track.protobuf

import android.content.Context
import com.google.gson.Gson
import com.google.protobuf.InvalidProtocolBufferException
import com.dallafen.analysis.PointParams
import com.dallafen.track.utilities.Trace
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer

object ProtobufUtil {

    /**
     * Appends a private record only when the bytes are non-empty; if concatByte rejects the
     * record, nothing is written.
     */
    fun writeFile(privateBytes: ByteArray, file: File) {
        // 保存私有数据
        if (privateBytes.isNotEmpty()) {
            val privateContentByteArr = concatByte(privateBytes, true)
            if (privateContentByteArr != null) {
                FileOutputStream(file, true).use { ops -> // 续写
                    ops.write(privateContentByteArr)
                }
            }
        }
    }

    /**
     * Both parts must be non-empty, and both records go out in one write, so this call adds either
     * both records or neither.
     */
    fun writeFile(publicBytes: ByteArray, privateBytes: ByteArray, file: File) {
        //保存公有数据
        if (publicBytes.isNotEmpty() && privateBytes.isNotEmpty()) {
            val publicContentByteArr = concatByte(publicBytes, false)
            // 合并后的私有数据
            val privateContentByteArr = concatByte(privateBytes, true)
            val totalByteArr = if (publicContentByteArr != null && privateContentByteArr != null) {
                concat(publicContentByteArr, privateContentByteArr)
            } else {
                return
            }
            FileOutputStream(file, true).use { ops -> // 续写
                ops.write(totalByteArr)
            }
        }
    }

    /**
     * For example, a 10-byte payload gets prefix 00 00 00 0A, giving a 14-byte record; reading it
     * back gives size 10 and remaining 10, so the record is returned.
     */
    private fun concatByte(bytes: ByteArray, isPrivate: Boolean): ByteArray? {
        val lengthByte = intToBytes(bytes.size) // 内容长度标识
        // 合并后的内容大小
        val tmpByte = concat(lengthByte, bytes)
        val byteBuffer = ByteBuffer.allocate(tmpByte.size).put(tmpByte)
        // After put, the position sits at the end, so compact moves zero bytes and resets position
        // to 0 and limit to capacity, letting the reads below start at the prefix.
        byteBuffer.compact()
        // ByteBuffer defaults to big-endian, which matches the byte order intToBytes produces.
        val size = byteBuffer.int // 内容长度标识
        val remaining = byteBuffer.remaining() // 内容字节大小
        // Trace receives the values before the check, so mismatched records are traced too.
        Trace.byteToPointParamsString(bytes, isPrivate, size, remaining)
        val isNormal = size == remaining
        return if (isNormal) {
            tmpByte
        } else {
            null
        }
    }

    @Throws(InvalidProtocolBufferException::class)
    fun parseFile(context: Context, name: String) {
        // Reads from the "out" folder under the app's files directory; a null result from
        // fileToByteArray, for example when the file is missing, skips all parsing.
        val path = File(context.filesDir, "out")
        val file = File(path, name)
        val byteArray: ByteArray? = fileToByteArray(file)
        byteArray?.let {
            val byteBuffer = ByteBuffer.allocate(it.size).put(it)
            byteBuffer.compact()
            // 数据大小
            val sizeContent = byteBuffer.int
            println("$name:size:$sizeContent")
            // The public record is decoded only if its whole payload is present.
            if (byteBuffer.remaining() >= sizeContent) {
                val publicParamsArr = ByteArray(sizeContent)
                byteBuffer.get(publicParamsArr)
                val publicParams = PointParams.PublicParams.parseFrom(publicParamsArr)
                println("$name:publicParams:${Gson().toJson(publicParams)}")
            }
            val remaining = "剩余：${byteBuffer.remaining()} position:${byteBuffer.position()} 缓存区总大小：${it.size}"
            println(remaining)
            // getInt(position) peeks at the next length without moving the buffer, and the loop
            // runs only while a full prefix and payload remain. For example, with 9 bytes left and
            // a next length of 5, 9-4>=5 holds and the record is parsed; a truncated tail stays
            // unread.
            while (byteBuffer.remaining() >= 4 && byteBuffer.remaining() - 4 >= byteBuffer.getInt(byteBuffer.position())) {
                loopParsePrivateParams(byteBuffer)
                val remainingLoop = "剩余：${byteBuffer.remaining()} position:${byteBuffer.position()} 缓存区总大小：${it.size}"
                println(remainingLoop)
            }
        }
    }

    @Throws(InvalidProtocolBufferException::class)
    private fun loopParsePrivateParams(byteBuffer: ByteBuffer) {
        println("-----------------------------------")
        // Reading the length and then the payload advances the buffer by 4 + sizeContent bytes, to
        // the next record.
        val sizeContent = byteBuffer.int
        println("私有埋点有效数据 size:$sizeContent")
        val privateParamsArr = ByteArray(sizeContent)
        byteBuffer.get(privateParamsArr)
        val privateParams = PointParams.PrivateParams.parseFrom(privateParamsArr)
        println(privateParams.toString())
    }

    /**
     * byte[]存入file文件中
     *
     * @param totalByteArr 要存入的字节数组
     * @param file        存放目标文件的路径
     */
    @Throws(IOException::class)
    fun byteToFile(totalByteArr: ByteArray, file: File) {
        FileOutputStream(file, true).use { ops -> // 续写
            ops.write(totalByteArr, 0, totalByteArr.size)
        }
    }

    /**
     * byte[]转int
     *
     * @param src ByteArray
     * @return Int
     */
    fun bytesToInt(src: ByteArray): Int {
        // Reads the first four bytes as a big-endian int; fewer than four bytes throws
        // BufferUnderflowException.
        val buffer = ByteBuffer.wrap(src)
        return buffer.int
    }

    fun writeByte2File(bytes: ByteArray, file: File) {

    }

    /**
     * Returns the first array followed by the second; callers also use it to join two whole
     * records.
     */
    fun concat(lengthByteArr: ByteArray, contentByteArr: ByteArray): ByteArray {
        val totalByteArr = ByteArray(lengthByteArr.size + contentByteArr.size)
        System.arraycopy(lengthByteArr, 0, totalByteArr, 0, lengthByteArr.size)
        System.arraycopy(contentByteArr, 0, totalByteArr, lengthByteArr.size, contentByteArr.size)
        return totalByteArr
    }

    /**
     * 文件转成ByteArr
     *
     * @param filePath 文件路径
     * @return ByteArr
     */
    @Throws(Exception::class)
    fun fileChangeBytes(filePath: String?): ByteArray {
        val file = File(filePath)
        // A missing file yields an empty array rather than an exception.
        if (!file.exists()) return byteArrayOf()
        val fin = FileInputStream(file)
        val out = ByteArrayOutputStream(1000)
        val buffer = ByteArray(1000)
        var len: Int
        fin.use { stream ->
            while (stream.read(buffer).also { len = it } != -1) {
                out.write(buffer, 0, len)
            }
        }
        out.close()
        return out.toByteArray()
    }

    /**
     * 将一个list均分成n个list,主要通过偏移量来实现的
     * @param splitItemNum 每份Item
     * @param source 数据源
     */
    fun <T> averageAssign(source: List<T>?, splitItemNum: Int): List<List<T>> {
        val result = ArrayList<List<T>>()
        // A null or empty source, or a non-positive splitItemNum, yields an empty result.
        if (source != null && source.isNotEmpty() && splitItemNum > 0) {
            //计算可以拆分的份数
            if (source.size <= splitItemNum) {
                //数据量不够，不需要拆分
                result.add(source)
            } else {
                //获取拆分可以生成的list页数
                val page = if (source.size % splitItemNum == 0) {
                    source.size / splitItemNum
                } else {
                    source.size / splitItemNum + 1
                }
                // With 7 items and splitItemNum 3, page is 3, giving ranges [0,3), [3,6) and
                // [6,7); each part is a subList view backed by the source.
                for (i in 0 until page) {
                    result.add(if (i < page - 1) {
                        source.subList(i * splitItemNum, (i + 1) * splitItemNum)
                    } else {
                        source.subList(i * splitItemNum, source.size)
                    })
                }
            }
        }
        return result
    }

    /**
     * 文件转byte数组
     * @param file 文件
     * @return byte数组
     */
    fun fileToByteArray(file: File?): ByteArray? {
        // Stays null if opening or reading fails; the exception is printed, not rethrown.
        var result: ByteArray? = null
        val out = ByteArrayOutputStream()
        var `in`: InputStream? = null
        try {
            `in` = FileInputStream(file)
            val temp = ByteArray(1024)
            var size = 0
            size = `in`.read(temp)
            while (size != -1) {
                out.write(temp, 0, size)
                size = `in`.read(temp)
            }
            out.flush()
            result = out.toByteArray()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                `in`?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return result
    }

    /**
     * 将int转为长度为4的byte数组
     *
     * @param value 长度
     * @return byte数组
     */
    fun intToBytes(value: Int): ByteArray {
        // For example, 300 becomes 00 00 01 2C, the most significant byte first.
        val lengthByteArr = ByteArray(4)
        lengthByteArr[0] = (value ushr 24 and 0xFF).toByte()
        lengthByteArr[1] = (value ushr 16 and 0xFF).toByte()
        lengthByteArr[2] = (value ushr 8 and 0xFF).toByte()
        lengthByteArr[3] = (value and 0xFF).toByte()
        return lengthByteArr
    }

}
