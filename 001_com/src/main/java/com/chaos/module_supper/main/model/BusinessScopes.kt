package com.chaos.module_supper.main.model

// 业务领域
class BusinessScopes : ArrayList<BusinessScopesItem>()
