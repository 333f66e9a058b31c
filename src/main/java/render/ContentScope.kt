package render

/** What draws the content of a server-driven section; the section composables hand it down. */
interface ContentScope
