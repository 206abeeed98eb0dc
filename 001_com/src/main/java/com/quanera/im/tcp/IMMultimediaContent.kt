/*
 * Refers to media by a non-null docId string, with a nullable ex.
 */
package com.quanera.im.tcp

class IMMultimediaContent(var docId: String, var ex: String?)
