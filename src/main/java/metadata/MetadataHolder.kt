/*
 * Singleton holding the Metadata class reference and a shared lock object.
 */
package metadata

/***
 * 类基础信息持有类
 */
object MetadataHolder {
    @JvmField
    val metadataClass = Metadata::class.java
    val lock = Object()
}
