/*
 * Holds three reassignable base URLs, for gateway, file and H5 requests, each with a default.
 */
package com.chaos.superapp.user.model

data class ServerEnvironmentBean(
        var serverHead: String = "https://gateway.superapp.example/gateway_web/",
        var serverFileHead: String = "https://files.superapp.example/file_web/",
        var serverH5Head: String = "https://gateway.superapp.example/gateway_web/"
)
