package com.welsalia.common.data.bean

/**
 * A null openScreen means the answer carried no open-screen material.
 */
data class AuditAdMaterialResp(val openScreen: AuditAdMaterial? = null)
