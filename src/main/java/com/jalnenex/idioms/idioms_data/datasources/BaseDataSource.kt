/*
 * Open base that gives data sources AssetLoader's inherited members, built from a Context.
 */
package com.jalnenex.idioms.idioms_data.datasources

import android.content.Context
import assets.AssetLoader

open class BaseDataSource(context: Context) : AssetLoader(context)
