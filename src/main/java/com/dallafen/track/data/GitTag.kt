/*
 * Holds a tag's name, archive URLs and node id; toString prints them as a brace-wrapped list of
 * unquoted key:value lines.
 */
package com.dallafen.track.data

class GitTag {
     var name:String=""
     var zipball_url =""

     var tarball_url:String=""

     var node_id:String=""
    override fun toString(): String {
        return """
            {
                name:$name,
                zipball_url:$zipball_url,
                tarball_url:$tarball_url,
                node_id:$node_id,
            }
        """.trimIndent()
    }

}
