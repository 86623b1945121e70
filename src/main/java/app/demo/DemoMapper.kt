package app.demo

import app.action2.DemoListViewState
import app.action2.SPAction
import app.autofire.selectDemo
import app.state.AppState

/**
 * Builds the demo list items
 *
 * @param state [AppState]
 *
 * @return [List]<[DemoListViewState]>
 */
internal fun demoItems(state: AppState): List<DemoListViewState> {
    return buildDemoItems(state)
}

/**
 * Maps each demo to a list item that selects the demo by its index.
 *
 * @param state [AppState]
 *
 * @return [List]<[DemoListViewState]>
 */
private fun buildDemoItems(
    state: AppState
): List<DemoListViewState> {
    val demos = state.demo.demos

   // Each item selects by its position in state.demo.demos, so reordering that list changes which
   // demo an item selects.
   return demos.mapIndexed { index, demo ->
        DemoListViewState(
                title = demo.title,
                explanation = demo.subTitle,
                thumbnailFilePath = demo.thumbnailUri?.path ?: "",
                tapAction = SPAction.selectDemo(index)
        )
    }
}
