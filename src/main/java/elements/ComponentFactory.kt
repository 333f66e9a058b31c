package elements

/** Hands out the element renderer that the page's host sets before the sections are drawn. */
object ComponentFactory {
    lateinit var renderer: ElementRenderer

    fun instance(): ElementRenderer = renderer

    fun getInstance(): ElementRenderer = renderer
}
