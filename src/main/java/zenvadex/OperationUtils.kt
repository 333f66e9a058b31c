package zenvadex
