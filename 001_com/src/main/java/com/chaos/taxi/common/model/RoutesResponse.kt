/*
 * Wraps an optional map from string keys to route results.
 */
package com.chaos.taxi.common.model

data class RoutesResponse(
    val routes: Map<String, RouteResultBean>? = null
)
