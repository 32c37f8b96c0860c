/*
 * Holds prebuilt composable lambdas as fields of a single object, so each is created once rather
 * than on every recomposition. Each one is wrapped with composableLambdaInstance using a fixed
 * integer key and tracking set to false, and is then cast to (Composer, Int) -> Unit. The first
 * two draw a title text from a string resource and a back-arrow icon. The other three render
 * AddPageeToGroupScreen with sample states and callbacks that do nothing.
 */
package com.evbeno.pagem.addPageeToGroup

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.evbeno.pagem.R
import com.evbeno.pagem.beans.PageeDirectoryEntryBean
import okhttp3.internal.immutableListOf

/**
 * The casts from composableLambdaInstance's result to the plain function type are unchecked, so
 * that warning is suppressed for the whole object.
 */
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsAddPageeToGroupActivityKt {
    internal val lambda_1: (Composer, Int) -> Unit =
        composableLambdaInstance(595535575, false, @Composable { Text(stringResource(R.string.add_pagee_to_group)) }) as (Composer, Int) -> Unit

    internal val lambda_2: (Composer, Int) -> Unit =
        composableLambdaInstance(-566750824, false, @Composable {
            Icon(Icons.Default.ArrowBack, "Navigate Up")
        }) as (Composer, Int) -> Unit

    internal val lambda_3: (Composer, Int) -> Unit =
        composableLambdaInstance(-367514363, false, @Composable {
            // The first list item and loadingPagee are the same object. The second item is a
            // separate bean that only shares the name, so the sample holds one entry that is also
            // the loading one and one that is not.
            val pagee = PageeDirectoryEntryBean().apply {
                pageeName = "Test Pagee"
            }
            val pagees = immutableListOf(
                pagee,
                PageeDirectoryEntryBean().apply {
                    pageeName = "Test Pagee"
                }
            )
            AddPageeToGroupScreen(
                state = AddPageeToGroupState(
                    entries = pagees,
                    loadingPagee = pagee,
                ),
                navigateBack = {},
                updateSearchQuery = {},
                addMemberToGroup = {}
            )
        }) as (Composer, Int) -> Unit

    internal val lambda_4: (Composer, Int) -> Unit =
        composableLambdaInstance(672473555, false, @Composable {
            // This sample has one entry and a non-empty search query, and leaves every other state
            // field at its constructor default.
            AddPageeToGroupScreen(
                state = AddPageeToGroupState(
                    entries = immutableListOf(
                        PageeDirectoryEntryBean().apply {
                            pageeName = "Test Pagee"
                        },
                    ),
                    searchQuery = "search text",
                ),
                navigateBack = {},
                updateSearchQuery = {},
                addMemberToGroup = {}
            )
        }) as (Composer, Int) -> Unit

    internal val lambda_5: (Composer, Int) -> Unit =
        composableLambdaInstance(-1586403531, false, @Composable {
            // This sample uses the all-default AddPageeToGroupState, with no arguments given.
            AddPageeToGroupScreen(
                state = AddPageeToGroupState(),
                navigateBack = {},
                updateSearchQuery = {},
                addMemberToGroup = {}
            )
        }) as (Composer, Int) -> Unit
}
